/*
 * Builds a centered dialog on a shared layout with a title, a content area and two bottom buttons;
 * subclasses fill it by overriding onCreateContent, which the constructor calls after the layout
 * is inflated and the window sized. Setters return the subclass type through self so calls can be
 * chained, and most of them also make the bottom button bar visible. A click on the left or right
 * button goes to the matching ButtonListener, or dismisses the dialog when none is set; dismiss
 * then drops both listeners and the context. Height can change after construction because it is
 * reapplied each time the window gains focus, and show can hide the system bars.
 */
package com.libs.core.common.dialog;

import com.quavivia.yingstock.xigua.contract.DismissListener;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.core.R;
import com.libs.core.common.utils.ResourceUtils;
import com.libs.core.common.utils.ViewStyleUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog implements View.OnClickListener {

  /**
   * Callback for the left or right button. It receives the dialog itself and must dismiss it if
   * needed, because onClick no longer dismisses once a listener is set.
   */
  public interface ButtonListener<T> {

    void onClick(T bottomMenuDialog);
  }

  protected LinearLayout baseLayout;

  protected TextView title;

  protected LinearLayout content;

  /**
   * Read by initDialog during construction, when the field initializer has already run, so dialogs
   * start cancelable. setDismissable changes it afterwards.
   */
  protected boolean cancelable = true;
  /**
   * Height in dp. A value of 0 means no explicit height, so the window keeps the MATCH_PARENT
   * height set in initDialog.
   */
  protected int height = 0;
  protected TextView leftButton;
  protected TextView rightButton;
  protected View divider;
  protected ButtonListener<T> rightListener;
  protected ButtonListener<T> leftListener;
  protected View bottomLayout;
  protected boolean dimBehind;
  protected Context context;
  protected DismissListener dismissListener;
  /**
   * Any positive mode makes show disable the matching button first, with grey text and no clicks.
   * A value of 0 leaves the button as configured.
   */
  protected int rightTextColorMode;
  protected int leftTextColorMode;
  /**
   * Unchecked cast of this, set in the constructor. It is valid only when the subclass passes
   * itself as T.
   */
  protected T self;
  /**
   * Mirrors the last flag passed to setCancelable and decides whether onTouchEvent dismisses the
   * dialog on touches outside baseLayout.
   */
  private boolean cancelOnTouchOutside;
  private Disposable dismissDisposable;
  private Object tag;
  /**
   * Button text captured by saveButtonStates at show time when the matching color mode is
   * positive.
   */
  private String savedRightText;
  private String savedLeftText;
  private Disposable pendingDisposable;

  public BaseDialog(final Context context) {
    this(context, R.style.defaultDialogStyle);
    this.context = context;
  }

  /**
   * Field initializers run after the Dialog constructor returns and before initDialog, so
   * cancelable and height already hold their defaults there. Subclass fields do not, because
   * onCreateContent runs inside this constructor.
   */
  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    self = (T) this;
    initDialog();
  }

  /**
   * 加载View
   */
  protected abstract void onCreateContent(Context context);


  /**
   * 这里需要对ui更改等宽高操作
   */
  protected void onShowComplete() {
  }


  public T enableDimBehind(){
    dimBehind = true;
    return self;
  }


  /**
   * Generic lookup whose own type parameter shadows the class's T. The cast is unchecked, so a
   * wrong view type fails where the result is assigned.
   */
  protected final <T extends View> T findView(int id) {
    return findViewById(id);
  }

  /**
   * Order matters here. The no-title feature must be requested before setContentView, and the
   * views must be looked up before onCreateContent, which may use them.
   */
  private void initDialog() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0));
    final int LAYOUT = R.layout.dialog_l_title_dialog;
    setContentView(LAYOUT);
    Window window = Objects.requireNonNull(getWindow());
    WindowManager.LayoutParams params = window.getAttributes();
    View view = window.getDecorView();
    view.setPadding(0, 0, 0, 0);
    // getWidth returns 0 unless a subclass overrides it, in which case the value is taken as dp.
    // Otherwise the width comes from the base_dialog_width dimension.
    if (getWidth() != 0) {
      params.width = ResourceUtils.dp2px((float) getWidth());
    } else {
      params.width = (int) getContext().getResources().getDimension(R.dimen.base_dialog_width);
    }
    params.gravity = Gravity.CENTER;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    params.verticalMargin = 0F;
    // During construction the height field is still 0, so only a subclass that overrides getHeight
    // gets a fixed height here. A later setHeight is applied by updateHeight.
    if (getHeight() != 0) {
      params.height = ResourceUtils.dp2px((float) getHeight());
    }
    window.setAttributes(params);
    setCanceledOnTouchOutside(true);
    setCancelable(cancelable);
    baseLayout = (LinearLayout) findViewById(R.id.ll_dialog_base);
    title = (TextView) findViewById(R.id.tv_dialog_title);
    content = (LinearLayout) findViewById(R.id.fl_dialog_content);
    bottomLayout = findViewById(R.id.fl_dialog_bottom);
    leftButton = (TextView) findViewById(R.id.txt_to_left);
    rightButton = (TextView) findViewById(R.id.txt_to_right);
    divider = findViewById(R.id.line2);
    leftButton.setOnClickListener(this);
    rightButton.setOnClickListener(this);
    // Subclasses build and add their views here. Anything they set, such as setCancelable(false),
    // overrides the defaults applied just above.
    onCreateContent(context);
    // The corner radius is applied when isRounded returns false, which is the default.
    if (!isRounded()) {
      ViewStyleUtils.setCornerRadius(baseLayout, 15);
    }

  }

  protected boolean isRounded() {
    return false;
  }

  protected void addContent(View view) {
    content.addView(view);
  }

  /**
   * Zero and negative values are ignored, so once a height is set it cannot be reset to 0 through
   * this setter.
   */
  public T setHeight(int height) {
    if (height > 0) {
      this.height = height;
    }
    return self;
  }

  /**
   * Routes the two bottom buttons by view id. The instrumentation enter and exit calls bracket the
   * handling.
   */
  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    int i = v.getId();
    if (i == R.id.txt_to_left) {
      // With no listener the button simply closes the dialog. With a listener, closing is left to
      // the listener.
      if (leftListener == null) {
        dismiss();
      } else {
        leftListener.onClick(self);
      }
    } else if (i == R.id.txt_to_right) {
      if (rightListener == null) {
        dismiss();
      } else {
        rightListener.onClick(self);
      }
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  protected LinearLayout.LayoutParams createLayoutParams(int width, int height) {
    return new LinearLayout.LayoutParams(width, height);
  }

  public int getWidth() {
    return 0;
  }

  /**
   * Reapplies the height each time the window gains focus, which is how a setHeight call made
   * after construction takes effect.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (!hasFocus) {
      return;
    }
    updateHeight();
  }

  private void updateHeight() {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    if (getHeight() != 0) {
      params.height = ResourceUtils.dp2px((float) getHeight());
    }
    window.setAttributes(params);
  }

  public int getHeight() {
    return height;
  }

  /**
   * 设置按钮文字
   */
  public T setLeftText(int left) {
    bottomLayout.setVisibility(View.VISIBLE);
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(ResourceUtils.getString(left));
    return self;
  }

  public T setLeftButton(int left, ButtonListener<T> listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(ResourceUtils.getString(left));
    leftListener = listener;
    return self;
  }

  public T setLeftButton(String left, ButtonListener<T> listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(left);
    leftListener = listener;
    return self;
  }

  public T setRightText(int right) {
    bottomLayout.setVisibility(View.VISIBLE);
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setText(ResourceUtils.getString(right));
    return self;
  }

  public T setRightButton(int right, ButtonListener<T> listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setText(ResourceUtils.getString(right));
    rightListener = listener;
    return self;
  }

  public T setRightButtonWithColor(int right, int color, ButtonListener<T> listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setText(ResourceUtils.getString(right));
    rightButton.setTextColor(ResourceUtils.getColor(color));
    rightListener = listener;
    return self;
  }

  /**
   * Right-only layout: the left button is removed and the divider is hidden but still takes its
   * space.
   */
  public T setSingleRightButton(int text, ButtonListener<T> listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    rightButton.setVisibility(View.VISIBLE);
    leftButton.setVisibility(View.GONE);
    rightButton.setText(ResourceUtils.getString(text));
    divider.setVisibility(View.INVISIBLE);
    rightListener = listener;
    return self;
  }

  /**
   * Hides every button and the bar. A later setter that shows one button does not bring the
   * divider back.
   */
  public T hideButtons() {
    leftButton.setVisibility(View.GONE);
    rightButton.setVisibility(View.GONE);
    divider.setVisibility(View.INVISIBLE);
    bottomLayout.setVisibility(View.GONE);
    return self;
  }

  public T setRightOnlyText(int right) {
    bottomLayout.setVisibility(View.VISIBLE);
    leftButton.setVisibility(View.GONE);
    rightButton.setText(ResourceUtils.getString(right));
    divider.setVisibility(View.INVISIBLE);
    rightButton.setVisibility(View.VISIBLE);
    return self;
  }

  public T hideBottom() {
    bottomLayout.setVisibility(View.GONE);
    return self;
  }

  /**
   * Takes raw listeners, so no type check is made. It shows the bar but not the buttons
   * themselves.
   */
  public void setButtonListeners(ButtonListener leftListener, ButtonListener rightListener) {
    bottomLayout.setVisibility(View.VISIBLE);
    this.leftListener = leftListener;
    this.rightListener = rightListener;
  }

  /**
   * Notifies dismissListener after the window closes, then clears both button listeners and the
   * context. A dialog shown again therefore has buttons that only dismiss it.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
    if (rightListener != null) {
      rightListener = null;
    }
    if (dismissDisposable != null) {
      dismissDisposable.dispose();
    }
    if (pendingDisposable != null) {
      pendingDisposable.dispose();
    }
    if (leftListener != null) {
      leftListener = null;
    }
    if (context != null) {
      context = null;
    }
  }


  public T setDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
    return self;
  }

  /**
   * Updates both the field and the Dialog, and through the setCancelable override also the
   * outside-touch dismissal.
   */
  public T setDismissable(boolean canDismiss) {
    cancelable = canDismiss;
    setCancelable(canDismiss);
    return self;
  }

  /**
   * 设置中间部分View背景色为白色
   */
  public T setWhiteBackground() {
    baseLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    return self;
  }

  public T setRightTextColorMode(int mode) {
    if (mode > 0) {
      rightTextColorMode = mode;
    }
    return self;
  }

  public T setLeftTextColorMode(int mode) {
    if (mode > 0) {
      leftTextColorMode = mode;
    }
    return self;
  }





  /**
   * Disabling greys the text and blocks clicks but keeps the button visible. The bar is shown
   * either way.
   */
  public void setRightEnabled(boolean enabled) {
    bottomLayout.setVisibility(View.VISIBLE);
    rightButton
      .setTextColor(enabled ? ResourceUtils.getColor(R.color.FF333C4F)
        : ResourceUtils.getColor(R.color.GG333C4F));
    rightButton.setClickable(enabled);
  }

  public void setLeftEnabled(boolean enabled) {
    bottomLayout.setVisibility(View.VISIBLE);
    leftButton.setTextColor(enabled ? ResourceUtils.getColor(R.color.FF333C4F)
      : ResourceUtils.getColor(R.color.GG333C4F));
    leftButton.setClickable(enabled);
  }

  public T setTag(Object tag) {
    this.tag = tag;
    return self;
  }

  /**
   * With dimBehind, the window is made non-focusable before it is added, the system bars are
   * hidden on its decor view, and then focus is restored. Without dimBehind, show only saves
   * button states, shows the dialog and calls onShowComplete.
   */
  @Override
  public void show() {
    if (dimBehind) {
      Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }
    // Runs before super.show, so buttons with a positive color mode are already disabled when the
    // dialog appears.
    saveButtonStates();
    super.show();
    onShowComplete();
    if (dimBehind) {
      hideSystemUi(Objects.requireNonNull(getWindow()).getDecorView());
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
  }

  private void saveButtonStates() {
    if (rightTextColorMode > 0) {
      setRightEnabled(false);
      savedRightText = rightButton.getText().toString();
    }
    if (leftTextColorMode > 0) {
      setLeftEnabled(false);
      savedLeftText = leftButton.getText().toString();
    }
  }

  public T setTitleText(int res) {
    title.setText(ResourceUtils.getString(res));
    return self;
  }

  /**
   * Keeps cancelOnTouchOutside in step with cancelability. initDialog calls this with true right
   * after setCanceledOnTouchOutside, so by default outside touches dismiss the dialog.
   */
  @Override
  public void setCancelable(boolean flag) {
    cancelOnTouchOutside = flag;
    super.setCancelable(flag);
  }

  /**
   * An outside touch calls dismiss directly rather than cancel, and the event is consumed. Touches
   * inside fall through to the Dialog.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (cancelOnTouchOutside && !isTouchInside(baseLayout, (int) event.getRawX(),
      (int) event.getRawY())) {
      dismiss();
      return true;
    }
    return super.onTouchEvent(event);
  }

  /**
   * Compares raw screen coordinates with the view's screen rectangle, edges included. For example,
   * a view at (100, 200) measuring 300 by 400 covers x 100 to 400 and y 200 to 600, so a touch at
   * (400, 600) counts as inside. A null view always reports outside.
   */
  private boolean isTouchInside(View view, int x, int y) {
    if (view == null) {
      return false;
    }
    int[] originView = new int[2];
    view.getLocationOnScreen(originView);
    int l = originView[0]; //x的起始点坐标
    int t = originView[1]; //y的起始点坐标
    int r = l + view.getMeasuredWidth();
    int b = t + view.getMeasuredHeight();
    boolean isInsideY = y >= t && y <= b;
    boolean isInsideX = x >= l && x <= r;
    return isInsideX && isInsideY;
  }

  /**
   * The immersive flags exist only from KitKat on, so older versions keep the system bars.
   */
  private void hideSystemUi(View view) {
    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
      view.setSystemUiVisibility(
          // 布局稳定，内容延伸到状态栏和导航栏下
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              // 隐藏底部导航
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              // 隐藏状态栏
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              // 让该View全屏显示
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  public Object getTag() {
    return tag;
  }
}
