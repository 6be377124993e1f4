package com.hbisoft.pickit;

/**
 * Replacement for PickiT (not served here): what a PickiT tells its caller, in this order for a
 * content Uri: the Uri was taken, the copy starts, its progress in percent, the result.
 */
public interface PickiTCallbacks {
    void PickiTonUriReturned();

    void PickiTonStartListener();

    void PickiTonProgressUpdate(int progress);

    /** path is "" and reason says why when wasSuccessful is false; reason is "" on success. */
    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String reason);
}
