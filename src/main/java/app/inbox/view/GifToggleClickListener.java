/*
 * Play/stop toggle for a GIF message. With a running loader, it shows the placeholder, stops and
 * interrupts the loader's thread, drops the loader and shows the play icon. Otherwise it looks for
 * a cached copy of the media and starts loading, passing the cached path or null.
 */
package app.inbox.view;

import android.view.View;

import app.inbox.view.gif.GifLoader;

import java.net.URL;

public final class GifToggleClickListener implements View.OnClickListener {
  public final GifMessageView gifView;

  @Override
  public final void onClick(View view) {
    try {
      int defaultState = GifMessageView.DEFAULT_STATE;
      this.gifView.resetGif(null);
      GifLoader loader = this.gifView.gifLoader;
      // A loader that exists but is not running falls through to the start branch.
      if (loader != null && loader.isRunning) {
        // Stop the running animation and show the play icon again
        this.gifView.postBitmap(this.gifView.placeholderBitmap, true);
        GifLoader currentLoader = this.gifView.gifLoader;
        if (currentLoader != null) {
          currentLoader.isRunning = false;
          Thread thread = currentLoader.thread;
          if (thread != null) {
            thread.interrupt();
            currentLoader.thread = null;
          }
        }

        // Nulling the loader makes the next click take the start branch.
        this.gifView.gifLoader = null;
        this.gifView.setGifIconVisible(true);
        return;
      }

      String finalGifPath = null;
      // The cache name is the payload's trid_original plus an underscore; buildCachePath combines
      // it with the media URL.
      String finalGifName = this.gifView.getMNotificationData().getSmtPayload().getTrid_original() + "_";
      // A malformed media URL throws MalformedURLException here, which the catch below rethrows
      // unchecked.
      URL gifUrl = new URL(this.gifView.getMNotificationData().getSmtPayload().getMediaUrl());
      String gifPath = this.gifView.mediaCache.buildCachePath(gifUrl, finalGifName);
      // With no cached file, finalGifPath stays null and loadGif receives null.
      if (this.gifView.mediaCache.isCached(gifPath)) {
        finalGifPath = gifPath;
      }

      // The play icon is hidden before loading starts.
      this.gifView.setGifIconVisible(false);
      this.gifView.loadGif(finalGifPath, false);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public GifToggleClickListener(GifMessageView gifView) {
    this.gifView = gifView;
  }

  // Rethrows checked exceptions such as MalformedURLException without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
