/*
 * Plays audio files bundled in the app's assets through a MediaPlayer owned by the static
 * instance, which is built when the class loads and reused for every sound. Each play resets the
 * player, sets the asset's byte range as the source, prepares synchronously and starts, and
 * completion calls stop.
 */
package com.velmemex.ehome.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer player;

    static {
        instance = new MediaPlayerManager();
    }

    public MediaPlayerManager() {
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    /**
     * 播放assets下的音频
     *
     * @param path 相对assets下的路径
     */
    public void playAsset(Context ctx, String path) {
        if (player == null) {
            player = new MediaPlayer();
        }
        if (!TextUtils.isEmpty(path)) {
            // Returns the player to idle so a new source can be set even while an earlier sound is
            // playing.
            player.reset();
            AssetManager assetmanager = ctx.getAssets();
            try {
                AssetFileDescriptor afd = assetmanager.openFd(path);
                try {
                    // An asset is a byte range inside the package file, so the offset and length
                    // are passed; the descriptor is closed in finally even if this throws.
                    player.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
                player.prepare();
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }
}
