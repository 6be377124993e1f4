/*
 * Declares WatchData, a class with no members or behaviour.
 */
package com.Ralneno.model

class WatchData{
 }
