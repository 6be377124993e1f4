/*
 * Seek bar listener for an audio message. When the user releases the thumb during playback, it
 * sends the new position to the audio player service; progress and touch-start events are ignored.
 */
package app.inbox.view;

import android.content.Intent;
import android.widget.SeekBar;

import com.pritanor.android.smartechappinbox.helpers.SMTInboxAudioPlayerService;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final AudioMessageView player;

  @Override
  public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar bar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar bar) {
    AudioMessageView player = this.player;
    // A null bar gives a null Progress extra.
    Integer progress = bar != null ? Integer.valueOf(bar.getProgress()) : null;
    // When audio is not playing, the seek is dropped and the service receives no request.
    if (player.mIsAudioPlaying) {
      // Ask the player service to seek to the new position
      Intent intent = new Intent(player.getContext(), SMTInboxAudioPlayerService.class);
      intent.putExtra("Action", 7);
      intent.putExtra("Notification", player.getMNotificationData());
      intent.putExtra("Progress", progress);
      // startService delivers the intent to the running service, starting it if needed.
      player.getContext().startService(intent);
    }

  }

  public ProgressSeekListener(AudioMessageView player) {
    this.player = player;
  }
}
