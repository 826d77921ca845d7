/*
 * A list row for a sector's stock detail: name and code on the left, plus one TextView per header
 * inside a horizontally scrolling SyncHScrollView. setData fills the name and code, sizes the
 * column container to the header count, formats each column by its header code, and then restores
 * the horizontal offset last given to setDefaultScrollDistance. The row intercepts every touch and
 * consumes none, so its children never receive touch events and touches return to the parent.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.IPlateStockListItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.StringUtils;
import com.libs.core.common.utils.ListUtils;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlateStockListItemComponent extends FrameLayout implements
    IPlateStockListItemContract {

  /**
   * Kept for creating column views and loading the font asset during binding.
   */
  private Context context;
  private AppCompatTextView nameView;
  private AppCompatTextView codeView;
  private View gapLine;
  private View bottomLine;

  private LinearLayout dataContainer;
  private SyncHScrollView scrollView;


  private QuotePlateDetailBean plateDetail;
  private List<SelfStockListTabHeaderBean> headers;
  /**
   * The horizontal offset applied after each setData, so a newly bound row lines up with the
   * others.
   */
  private float scrollDistance;

  public PlateStockListItemComponent(
      @NonNull Context context) {
    super(context);
    initViews(context);
  }

  public PlateStockListItemComponent(
      @NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public PlateStockListItemComponent(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public PlateStockListItemComponent(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews(context);
  }

  private void initViews(Context context) {
    this.context = context;
    // Clears any existing children so the inflated layout is the only content.
    removeAllViews();
    inflate(this.context, R.layout.component_plate_stock_list_item, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    nameView = findViewById(R.id.tv_stock_name);
    gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
    // The gap line is always hidden for this row.
    gapLine.setVisibility(GONE);
    bottomLine = findViewById(R.id.view_bottom_line);
    codeView = findViewById(R.id.tv_stock_code);
    scrollView = findViewById(R.id.hs_stock_data);
    dataContainer = findViewById(R.id.ll_content);

    // Placeholders shown until setData supplies a plate.
    nameView.setText("--");
    codeView.setText("--");

    setBottomLineVisible(false);
  }

  @Override
  public void setData(QuotePlateDetailBean plateDetail,
                      List<SelfStockListTabHeaderBean> headers) {
    // The fields are stored even when plateDetail is null; in that case the views keep their
    // previous text.
    this.plateDetail = plateDetail;
    this.headers = headers;
    if (plateDetail == null) {
      return;
    }

    // Neutral change color, passed to bindColumn for header codes that have no formatter and are
    // not in isColoredColumn's list.
    int color = ColorUtils.getChangeColor(0.0);
    nameView.setText(plateDetail.getName());
    codeView.setText(plateDetail.getInstCode());


    // Without headers the whole value area is hidden instead of showing stale columns.
    if (ListUtils.isEmpty(headers)) {
      setShowStockDataContainer(false);
      return;
    }
    setShowStockDataContainer(true);

    int headerCount = headers.size();
    ensureColumnCount(headerCount);
    for (int i = 0; i < headerCount; i++) {
      SelfStockListTabHeaderBean header = headers.get(i);
      TextView textView = (TextView) dataContainer.getChildAt(i);
      bindColumn(header, textView, color, plateDetail);
    }

    // Posted so the scroll happens after layout; scrollTo jumps there at once, then smoothScrollTo
    // targets the same offset.
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        scrollView.scrollTo((int) scrollDistance, 0);
        scrollView.smoothScrollTo((int) scrollDistance, 0);
      }
    });
  }

  @Override
  public SyncHScrollView getSyncHScrollView() {
    return scrollView;
  }

  public void setDefaultScrollDistance(float scrollDistance) {
    this.scrollDistance = scrollDistance;
  }

  private void ensureColumnCount(int count) {
    int childCount = dataContainer.getChildCount();
    // Extra columns are added at the end, and surplus ones are removed from the front. Example: 5
    // children and 3 headers remove indexes 0 and 1, and the remaining three are rebound.
    if (childCount < count) {
      int needAdd = count - childCount;
      for (int i = 0; i < needAdd; i++) {
        addColumnView();
      }
    } else if (childCount > count) {
      int needRemove = childCount - count;
      dataContainer.removeViews(0, needRemove);
    }
  }

  private void addColumnView() {
    TextView textView = new TextView(context);
    textView.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
    textView.setText("--");
    // 34pt text in 180pt-wide columns, converted to pixels for the current screen by
    // AutoSizeUtils.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 34));
    textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    textView.setIncludeFontPadding(false);
    textView.setMaxLines(1);
    TextPaint paint = textView.getPaint();
    paint.setFakeBoldText(false);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        AutoSizeUtils.pt2px(context, 180),
        LinearLayout.LayoutParams.MATCH_PARENT);

    dataContainer.addView(textView, layoutParams);
  }

  private void bindColumn(
      SelfStockListTabHeaderBean header,
      TextView textView,
      int defaultColor,
      QuotePlateDetailBean stockPoolBean
  ) {
    // A null bean leaves this column's text and color unchanged.
    if (stockPoolBean == null) {
      return;
    }

    // Columns whose branch sets no color end up with the secondary text color.
    int color = QuoteConfig.TEXT_COLOR_SECONDARY;
    if (TextUtils.equals(header.getCode(), "Increment")) {
      // upDown is a fraction and is shown as a percent with 2 decimals, so 0.0123 becomes 1.23.
      // The color is red only when the value is above 0; zero and negative values are green.
      textView.setText(FormatParser.parse2StringWithPercent(
          stockPoolBean.getUpDown() * 100.0, 2, true));
      color = stockPoolBean.getUpDown() > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
    } else if (TextUtils.equals(header.getCode(), "lingzhanggu")) {
      if (StringUtils.isEmpty(stockPoolBean.getMaxUpInstruName())) {
        textView.setText("--");
      } else {
        textView.setText(stockPoolBean.getMaxUpInstruName());
      }
    } else if (TextUtils.equals(header.getCode(), "zhangsu")) {
      textView.setText(FormatParser.parse2StringWithPercent(
          stockPoolBean.getThreeMinsUpdown() * 100.0, 2, true));
      color = stockPoolBean.getThreeMinsUpdown() > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
    } else if (TextUtils.equals(header.getCode(), "zhulijingliuru")) {
      // Values are printed raw with the 亿 suffix, without rounding.
      textView.setText(stockPoolBean.getFunds() + "亿");
    } else if (TextUtils.equals(header.getCode(), "zhuliliuchu")) {
      textView.setText(stockPoolBean.getLiuChu() + "亿");
    } else if (TextUtils.equals(header.getCode(), "shangzhangjiashu")) {
      // The count is truncated to an int before display, so 12.0 shows as 12.
      textView.setText(((int) stockPoolBean.getZ()) + "");
    } else if (TextUtils.equals(header.getCode(), "xiadiejiashu")) {
      textView.setText(((int) stockPoolBean.getD()) + "");
    } else if (TextUtils.equals(header.getCode(), "zhanggubi")) {
      // Share of rising stocks among rising, falling and flat ones: z=30, d=15, p=5 gives
      // 30/50*100 = 60.00%. A total of zero shows "--" instead of dividing by zero.
      double total = stockPoolBean.getZ() + stockPoolBean.getD() + stockPoolBean.getP();
      if (total == 0) {
        textView.setText("--");
      } else {
        textView.setText(FormatParser.parse2StringWithPercent(stockPoolBean.getZ() / total * 100.0, 2, false));
      }
    } else if (TextUtils.equals(header.getCode(), "LastPrice")) {
      textView.setText(FormatParser.round2String(stockPoolBean.getLastPrice(), 2, false));
    } else if (TextUtils.equals(header.getCode(), "TurnoverRate")) {
      textView.setText(FormatParser.parse2StringWithPercent(stockPoolBean.getTurnoverRate() * 100.0, 2, false));
    } else if (TextUtils.equals(header.getCode(), "Amount")) {
      textView.setText(FormatParser.round2StringWithChinese(stockPoolBean.getAmount(), 2, false));
    } else if (TextUtils.equals(header.getCode(), "Volume")) {
      textView.setText(FormatParser.round2StringWithChinese(stockPoolBean.getVolume(), 2, false));
    } else {
      // Codes without a formatter keep their current text. Codes in isColoredColumn's list get the
      // neutral change color; all other codes get the secondary color.
      if (isColoredColumn(header)) {
        color = QuoteConfig.TEXT_COLOR_SECONDARY;
      } else {
        color = defaultColor;
      }
    }

    textView.setTextColor(color);
    // Every column except the leading-stock name uses the bold numeric font from assets, loaded on
    // each bind; the name column uses the default typeface.
    if (!"lingzhanggu".equals(header.getCode())) {
      textView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/TG-TYPE-Bold.ttf"));
    } else {
      textView.setTypeface(Typeface.DEFAULT);
    }

  }

  private boolean isColoredColumn(SelfStockListTabHeaderBean header) {
    // Returns false only for the four listed codes and true for every other code.
    switch (header.getCode()) {
      case "LastPrice":
      case "IncrementAmount":
      case "Increment":
      case "AveragePrice":
        return false;

      default:
        return true;
    }
  }

  private void setShowStockDataContainer(boolean showStockDataContainer) {
    dataContainer.setVisibility(showStockDataContainer ? VISIBLE : GONE);
  }

  public void setBottomLineVisible(boolean bottomLineVisible) {
    // INVISIBLE rather than GONE, so hiding the line keeps the row height unchanged.
    bottomLine.setVisibility(bottomLineVisible ? VISIBLE : INVISIBLE);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Taking every event here keeps taps and drags from reaching the scroll view or the text
    // views.
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Declining the event sends the whole gesture back to the parent.
    return false;
  }

  @Override
  public void onRefreshDyna() {

  }
}
