/*
 * Shows one picture at a time from a list of file paths, decoding each file into a bitmap on a
 * black image view scaled to fit the center. newInstance packs the paths, the start index and the
 * tapped view's location and size into the arguments. onCreateView reads the paths and index back,
 * and each tap moves the index forward. At the last picture a tap calls close, which hides the
 * view and calls the listener, and then the back stack is popped. The opened flag lets callers ask
 * through isOpened whether the viewer is up.
 */
package com.velmemex.ehome.ui.viewer;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of the chat's pictures, opened at the tapped one; a tap steps to the next
 * picture and past the last one closes the viewer. The tapped view's screen location and size
 * are kept with the arguments.
 */
public class ImageViewerFragment extends Fragment {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;
    /**
     * True from view creation until close runs.
     */
    private boolean opened;
    private List<String> paths;
    private int index;
    private ImageView imageView;

    public static ImageViewerFragment newInstance(List<String> paths, int startIndex, int[] location, int width, int height) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        Bundle args = new Bundle();
        // Copies the paths into an ArrayList because the bundle stores that type, so later changes
        // to the caller's list do not reach the viewer.
        args.putStringArrayList("paths", new ArrayList<>(paths));
        args.putInt("startIndex", startIndex);
        args.putIntArray("location", location);
        args.putInt("width", width);
        args.putInt("height", height);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paths = getArguments().getStringArrayList("paths");
        index = getArguments().getInt("startIndex");
        imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three paths and index 2, 2 + 1 is not below 3, so the tap closes
                // the viewer instead of advancing.
                if (index + 1 < paths.size()) {
                    index++;
                    showPicture();
                } else {
                    close(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only after close has hidden the view and called the listener.
                            getFragmentManager().popBackStack();
                        }
                    });
                }
            }
        });
        showPicture();
        // Set after the first picture has been shown.
        opened = true;
        return imageView;
    }

    private void showPicture() {
        // An index outside the list leaves the current image as it is; decodeFile returns null for
        // a file it cannot read, which clears the view.
        if (index >= 0 && index < paths.size()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(index)));
        }
    }

    /** Closes the viewer, tells the listener, then runs andThen (e.g. popping the back stack). */
    public void close(Runnable andThen) {
        // Cleared first so that isOpened already returns false when the listener and andThen run;
        // a null imageView, meaning no view has been created yet, is skipped.
        opened = false;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        if (andThen != null) {
            andThen.run();
        }
    }
}
