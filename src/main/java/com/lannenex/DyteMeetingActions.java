/*
 * Names six self and room actions as string constants, each value spelled the same as its field
 * name.
 */
package com.lannenex;

public interface DyteMeetingActions {
    public static String SELF_TOGGLE_AUDIO = "SELF_TOGGLE_AUDIO";
    public static String SELF_TOGGLE_VIDEO = "SELF_TOGGLE_VIDEO";
    public static String SELF_TOGGLE_SCREENSHARING = "SELF_TOGGLE_SCREENSHARING";
    public static String SELF_PIN = "SELF_PIN";
    public static String SELF_UNPIN = "SELF_UNPIN";
    public static String LEAVE_ROOM = "LEAVE_ROOM";
}
