/*
 * Full-screen playback for a player view, done by moving the view rather than resizing it.
 * Entering swaps the player for a black placeholder in its old parent and moves the player into a
 * full-size black container added to the activity's content view; exiting puts the player back
 * where the placeholder sits and removes the container. The landscape variants also change window
 * flags, orientation, the action bar and the system bars, saving the prior flags in static fields.
 * Each exit therefore expects a matching open, and the saved state is shared by all activities.
 */
package com.tencent.liteav.demo.play.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.demo.play.R;

import java.lang.ref.WeakReference;

public class FullViewUtils {

    public static final int    FULL_SCREEN_CONTAINER_ID             = R.id.ytx_full_screen_player_container;
    public static final int    FULL_SCREEN_CONTAINER_PLACEHOLDER_ID = R.id.ytx_full_screen_player_placeholder;

    /**
     * Read only by showNavBar; it is overwritten on every hideNavBar call.
     */
    public static int historyVisibility = 0;     //用来记录进入全屏前状态栏的显示状态，恢复时使用
    /**
     * Overwritten on every openFullScreen call, so a second open before an exit saves flags that
     * already include FLAG_FULLSCREEN, and exit then keeps full screen.
     */
    public static int historyFlags      = 0;     //横屏沉浸式全屏， 用来记录进入全屏前window的flags

    //竖屏全屏相关
    public static void openPortraitFullScreen(Activity context, View playerView) {
        // Portrait mode only moves the view; window flags, orientation and bars stay as they are.
        addToFullScreenContainer(context, playerView);
    }

    public static void exitPortraitFullScreen(Activity context, View playerView) {
        removeFromFullScreenContainer(context, playerView);
    }

    //横屏全屏相关
    public static void openFullScreen(Activity context, View playerView) {
        //设置全屏
        historyFlags = context.getWindow().getAttributes().flags;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置横屏
        if (context.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //隐去actionbar
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity)context).getSupportActionBar() != null) {
                ((AppCompatActivity)context).getSupportActionBar().hide();
            }
        } else {
            if (context.getActionBar() != null)
                context.getActionBar().hide();
        }
        //隐藏navagation bar
        hideNavBar(context);

        addToFullScreenContainer(context, playerView);
    }

    public static void exitFullScreen(Activity context, View playerView) {
        //退出全屏
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Because the mask equals the value, this only turns the saved bits back on.
        // FLAG_FULLSCREEN, cleared just above, returns only if it was set before entry.
        context.getWindow().setFlags(historyFlags, historyFlags);
        //退出横屏
        if (context.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The exit always requests portrait, not the orientation in effect before
            // openFullScreen.
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //显示actionbar
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity)context).getSupportActionBar() != null) {
                ((AppCompatActivity)context).getSupportActionBar().show();
            }
        } else {
            if (context.getActionBar() != null)
                context.getActionBar().show();
        }
        //show navagation bar
        showNavBar(context);

        removeFromFullScreenContainer(context, playerView);
    }

    /**
     * 在onViewAttachedToWindow()中判断进行占位View的替换，将播放View恢复到占位View的位置
     */
    public static void onViewAttachedToWindow(View view) {
        // findViewById also matches the view itself, so the placeholder is found whether it is
        // this view or a descendant.
        View placeHolder= view.findViewById(FULL_SCREEN_CONTAINER_PLACEHOLDER_ID);
        if (placeHolder != null) {
            Object tag = placeHolder.getTag();
            //如果存在占位，且附带了播放View的引用， 则进行恢复
            if (tag != null && tag instanceof WeakReference) {
                try {
                    View playerView = (View) ((WeakReference) tag).get();
                    if (playerView != null) {
                        // A tag is still present only when the player was never restored by
                        // removeFromFullScreenContainer, which clears it.
                        replaceView(playerView, placeHolder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void hideNavBar(Activity context) {
        View decorView = context.getWindow().getDecorView();
        // A null decor view skips both saving and hiding, so historyVisibility keeps its earlier
        // value.
        if (decorView == null) return;

        //缓存当前状态栏的显示状态
        historyVisibility = decorView.getSystemUiVisibility();

        // 3.x ~ 4.4。可以隐藏底部虚拟navagation bar
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // This branch covers API 12 to 18; at API 11 and below nothing is hidden.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // 4.4。可以隐藏底部虚拟navagation bar，也可以设置沉浸模式全屏显示
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸模式
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    public static void showNavBar(Activity context) {
        View decorView = context.getWindow().getDecorView();
        if (decorView == null) return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            decorView.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //有缓存的显示状态则恢复，否则直接显示
            if (historyVisibility != 0) {
                // Zero means either nothing was saved or the saved state had no flags;
                // View.VISIBLE is also 0, so both branches set the same value then.
                decorView.setSystemUiVisibility(historyVisibility);
            } else {
                decorView.setSystemUiVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 将播放的View添加到全屏的容器里面
     * 实现方式：
     * 1. 在原播放View的父容器里添加占位view
     * 2. 将播放View从父容器里剥离，添加到全屏容器里面
     * 3. 退出全屏后，把播放View再还原到原父容器里面，进行替换占位View
     */
    public static void addToFullScreenContainer(Activity activity, View playerView) {
        ViewGroup parent = (ViewGroup) playerView.getParent();
        if (parent!= null) {
            // The placeholder holds the player's slot and index so the player can return to the
            // same spot.
            View placeHolder = new View(activity);
            placeHolder.setId(FULL_SCREEN_CONTAINER_PLACEHOLDER_ID);
            placeHolder.setBackgroundColor(Color.parseColor("#000000"));
            // A weak reference keeps the placeholder from holding the player in memory after it is
            // discarded.
            placeHolder.setTag(new WeakReference<View>(playerView));
            // After this the placeholder and the player share one LayoutParams object.
            replaceView(placeHolder, playerView);

            // The copy gives the player its own FrameLayout params for the container, so setting
            // MATCH_PARENT does not change the shared object the placeholder keeps for the later
            // restore.
            playerView.setLayoutParams(new FrameLayout.LayoutParams(playerView.getLayoutParams()));
            playerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // A player with no parent gets no placeholder and is only added to the container.
        createFullScreenContainer(activity).addView(playerView);
    }

    /**
     * 将播放View从全屏容器里面删除，进行恢复，使之回到原来的位置
     * 实现方式：
     * 1. 从容器里删除
     * 2. 删除容器
     */
    public static void removeFromFullScreenContainer(Activity activity, View playerView) {
        ViewGroup parent = findFullScreenContainer(activity);
        if (parent != null && parent.getChildCount()>0) {
            // The placeholder sits in the player's old parent, so the lookup starts from the
            // content view.
            View placeHolder = findFullScreenPlaceholder(activity, null);
            // The child at index 0 is restored, not the playerView argument.
            View target = parent.getChildAt(0);
            // 能找到占位符，就进行还原到原父容器里，否则直接从容器里删除
            if (placeHolder != null) {
                Log.e("FullViewUtils", "remove ==== ");
                // The player takes the placeholder's params, which are its original
                // pre-full-screen params, so its old size returns.
                replaceView(target, placeHolder);

                //占位去引用, 避免onViewAttachedToWindow时再次进行位置恢复
                placeHolder.setTag(null);
            } else {
                parent.removeView(target);
            }
            // Removing the container makes the next createFullScreenContainer build a fresh one.
            if (parent.getParent() != null) {
                ((ViewGroup)parent.getParent()).removeView(parent);
            }
        }
    }

    public static ViewGroup createFullScreenContainer(Activity activity) {
        ViewGroup parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // An existing container is reused, so repeated opens do not stack containers.
        ViewGroup frameLayout = parentView.findViewById(FULL_SCREEN_CONTAINER_ID);
        if (frameLayout == null) {
            frameLayout = new FrameLayout(activity);
            frameLayout.setId(FULL_SCREEN_CONTAINER_ID);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(lp);
            frameLayout.setBackgroundColor(Color.parseColor("#000000"));
            // Added last, the container is drawn above the content view's other children.
            parentView.addView(frameLayout);
        }
        return frameLayout;
    }

    /**
     * 查找全屏容器
     */
    public static ViewGroup findFullScreenContainer(Activity activity) {
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (ViewGroup) parentView.findViewById(FULL_SCREEN_CONTAINER_ID);
    }

    public static View findFullScreenPlaceholder(Activity activity, View view) {
        View parentView = view;
        if (parentView == null) {
            parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // Returns the first matching view under the root; with several placeholders only one is
        // found.
        return parentView.findViewById(FULL_SCREEN_CONTAINER_PLACEHOLDER_ID);
    }

    public static void replaceView(View newView, View oldView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        // A view with no parent cannot be swapped, so the call does nothing.
        if (parent==null) return;

        int index = parent.indexOfChild(oldView);
        if (index != -1) {
            final ViewGroup.LayoutParams lp = oldView.getLayoutParams();
            // The new view is detached first, since addView throws if the child already has a
            // parent.
            if (newView.getParent()!=null) {
                ((ViewGroup)newView.getParent()).removeView(newView);
            }
            newView.setLayoutParams(lp);
            parent.removeView(oldView);
            // Reinserting at the old index keeps sibling order; an old view at index 2 of 4 is
            // replaced at index 2.
            parent.addView(newView, index);
        }
    }
}
