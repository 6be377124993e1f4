/*
 * Groups the course, user and lesson ids with the lesson length and progress, all as integers.
 */
package com.Ralneno.model

data class VideoTrackReqModel(
    var courseId:Int,
    var userId:Int,
    var lessonId:Int,
    var lessonLength:Int,
    var lessonProgress:Int
)
