/*
 * Glide-based image helpers that choose what to load from a path string and a fallback resource
 * id. Most string helpers read the string as a local file path, while loadSizedImage and
 * loadThumbnail pass it straight to Glide. A resource id of 0 means no resource: it is either
 * skipped or replaced by the default avatar drawable. Both avatar helpers apply AvatarTransform to
 * every load.
 */
package com.velmemex.ehome.binding;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.transform.AvatarTransform;
import com.i.a.DimenUtils;

import java.io.File;

public class ImageViewBindings {
    public static void loadResImage(ImageView view, int resId) {
        if (resId != 0) {
            Glide.with(view.getContext())
                    .load(resId).into(view);
        }
    }

    /**
     * Disk and memory caching are both off, so each bind decodes the file again and shows its
     * current contents even if the file was rewritten at the same path. A null or empty url shows
     * the default avatar.
     */
    public static void loadAvatar(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(new File(url))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(new AvatarTransform(view.getContext()))
                    .into(view);
        } else {
            Glide.with(view.getContext()).load(R.drawable.ic_member_defult_avatar)
                    .transform(new AvatarTransform(view.getContext()))
                    .into(view);
        }

    }

    /**
     * Only null is checked, so an empty string still takes the file branch. A failed file load
     * shows the default avatar through error(), and with no path a defaultResId of 0 also falls
     * back to it.
     */
    public static void loadAvatarWithFallback(ImageView view, String url, int defaultResId) {
        if (url != null) {
            Glide.with(view.getContext()).load(new File(url))
                    .error(R.drawable.ic_member_defult_avatar)
                    .transform(new AvatarTransform(view.getContext()))
                    .into(view);
        } else {
            if (defaultResId != 0) {
                Glide.with(view.getContext()).load(defaultResId)
                        .transform(new AvatarTransform(view.getContext()))
                        .into(view);
            } else {
                Glide.with(view.getContext()).load(R.drawable.ic_member_defult_avatar)
                        .transform(new AvatarTransform(view.getContext()))
                        .into(view);
            }
        }
    }

    /**
     * A null path with a defaultResId of 0 leaves the current image. The fallback resource is set
     * directly, without Glide or AvatarTransform, even when isRounded is true.
     */
    public static void loadOptionalImage(ImageView view, String url, int defaultResId, boolean isRounded) {
        if (url != null) {
            if (isRounded) {
                Glide.with(view.getContext()).load(new File(url))
                        .transform(new AvatarTransform(view.getContext()))
                        .into(view);
            } else {
                Glide.with(view.getContext()).load(new File(url))
                        .into(view);
            }
        } else if (defaultResId != 0) {
            view.setImageResource(defaultResId);
        }
    }

    /**
     * Height and width are written to the layout params in pixels before loading, and only when
     * url is non-null. A null url loads ic_launcher and keeps the current size.
     */
    public static void loadSizedImage(ImageView view, String url, int height, int width) {
        if (url != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = height;
            lp.width = width;
            view.setLayoutParams(lp);

            Glide.with(view.getContext()).load(url)
                    .bitmapTransform(new a.a.a.a.a_2(view.getContext(), 8, 8))
                    .into(view);
        } else {
            Glide.with(view.getContext()).load(R.drawable.ic_launcher)
                    .into(view);
        }
    }

    public static void loadRoundedResImage(ImageView view, int defaultResId) {
        if (defaultResId != 0) {
            Glide.with(view.getContext()).load(defaultResId)
                    .transform(new AvatarTransform(view.getContext()))
                    .into(view);
        }
    }

    /**
     * There is no null check here. Glide decodes the string as a bitmap, center-crops it and
     * scales it to a 72 dp square converted to pixels.
     */
    public static void loadThumbnail(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .override(DimenUtils.dp2px(view.getContext(), 72.0F), DimenUtils.dp2px(view.getContext(), 72.0F))
                .into(view);

    }

    public static void setBackgroundRes(ImageView view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }
}
