/*
 * Tracks an audio focus state and a volume multiplier for a player reached through its Listener.
 * Focus changes from the AudioManager are wrapped in FocusChangeRunnable tasks and posted to the
 * event handler, so they are handled on that handler's thread. applyDuckState records a new state
 * and asks the player to reapply its volume only when the multiplier moves between 1.0 and 0.2.
 * abandonFocus returns the state to 0 through that same path, and dispatchState forwards a state
 * to the player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final AudioManager audioManager;
    public final AudioFocusController.FocusChangeListener focusChangeListener;
    public AudioFocusController.Listener listener;
    public int focusState;
    public float volumeMultiplier = 1.0F;

    public AudioFocusController(Context context, Handler eventHandler, AudioFocusController.Listener listener) {
        // The getClass call makes construction fail with a NullPointerException if no audio
        // service is returned.
        AudioManager it = (AudioManager) context.getApplicationContext().getSystemService("audio");
        it.getClass();
        this.audioManager = it;
        this.listener = (AudioFocusController.Listener)listener;
        this.focusChangeListener = new AudioFocusController.FocusChangeListener(eventHandler);
        this.focusState = 0;
    }

    public final void dispatchState(int state) {
        AudioFocusController.Listener current = this.listener;
        if (current != null) {
            ExoPlayer player = ((ExoPlayer.b)current).this$0;
            boolean playWhenReady = player.h();
            // The middle argument is 2 when playWhenReady is true and the state is not 1, as for
            // state 0; otherwise it is 1.
            player.u(state, playWhenReady && state != 1 ? 2 : 1, playWhenReady);
        }

    }

    public final void applyDuckState(int state) {
        if (this.focusState != state) {
            this.focusState = state;
            // Ducking lowers the volume instead of pausing
            float targetMultiplier = state == 3 ? 0.2F : 1.0F;
            // Only state 3 gives 0.2 and every other state restores 1.0, so the player is told
            // only when the multiplier actually changes.
            if (this.volumeMultiplier != targetMultiplier) {
                this.volumeMultiplier = targetMultiplier;
                AudioFocusController.Listener it = this.listener;
                if (it != null) {
                    ExoPlayer player = ((ExoPlayer.b)it).this$0;
                    player.s(1, 2, player.Q * player.x.volumeMultiplier);
                }
            }

        }
    }

    public final int requestFocus(int focusGain, boolean playWhenReady) {
        this.abandonFocus();
        return playWhenReady ? 1 : -1;
    }

    public final void abandonFocus() {
        // State 0 means nothing is held, so nothing is released and no listener call is made.
        if (this.focusState != 0) {
            if (CrcTables.SDK_INT < 26) {
                this.audioManager.abandonAudioFocus(this.focusChangeListener);
            }

            this.applyDuckState(0);
        }
    }

    public interface Listener {}

    public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        public final Handler handler;

        public FocusChangeListener(Handler handler) {
            super();
            this.handler = handler;
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            FocusChangeRunnable task = new FocusChangeRunnable(this, focusChange);
            this.handler.post(task);
        }
    }
}
