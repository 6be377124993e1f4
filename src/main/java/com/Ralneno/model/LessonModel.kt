/*
 * Plain holder of an optional image int, title and description, with no JSON mapping.
 */
package com.Ralneno.model

class LessonModel(var img: Int?, var title: String?, var descp: String?)
