package player;

import android.content.Context;
import android.net.Uri;

import billing.OfferDialogController;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * Plays one video (a URL, or else a raw resource) in a PlayerView. When it ends, or cannot be
 * played, the listener is told to go on.
 */
public final class PlayerManager {
    /**
     * The counter is shared by all managers and starts at 1, because 0 is what release leaves.
     */
    private static long nextPlayerId = 1;

    public ExoPlayer holder;
    public long playerId;
    public long position;
    public OfferDialogController listener;

    /**
     * repeat: play again from the start at the end; muted: no sound; kind: 1 for the splash.
     */
    public void play(Context context, PlayerView playerView, String url, int rawRes, boolean repeat, boolean muted, int kind) {
        // Any earlier player is freed first, so a manager holds at most one player.
        release();
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        holder = player;
        playerId = nextPlayerId++;
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // Ending and failing are handled alike, and both let the listener go on.
                    finished();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                finished();
            }
        });
        // A non-null url always wins; rawRes is used only when url is null.
        Uri uri = url != null ? Uri.parse(url) : RawResourceDataSource.buildRawResourceUri(rawRes);
        player.setMediaItem(MediaItem.fromUri(uri));
        // With repeat, playback never reaches STATE_ENDED, so the listener is then told only on an
        // error.
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setVolume(muted ? 0f : 1f);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private void finished() {
        // Without a listener, the end passes unnoticed.
        if (listener != null) {
            listener.showUpdateDialog();
        }
    }

    public void stop() {
        if (holder != null) {
            holder.stop();
        }
    }

    /**
     * Frees the player; position keeps where it was.
     */
    public void release() {
        if (holder != null) {
            // The position is read before release, because the player cannot be asked once
            // released.
            position = holder.getCurrentPosition();
            holder.release();
            holder = null;
        }
        // This is reset even when no player was held.
        playerId = 0L;
    }
}
