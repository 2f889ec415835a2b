/*
 * Shows an admin dashboard: the signed-in user's photo, name and roles, member totals, three
 * horizontal rows of items, sales figures, and a sales line chart that can be switched between
 * all-time, month and year. The constructor sets up a lazily created DashboardViewModel.
 * createBinding inflates the layout into a DashboardBinding, and onViewCreated wires the refresh
 * gesture, the tab clicks and nine LiveData observers onto that binding. updateChart throws away
 * the previous chart and builds a new LineChart view tree from the list for the chosen tab.
 * selectedTab is state shared between calls, and repeat requests for the drawn tab are skipped
 * unless forced.
 */
package com.alteren;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineDataSet.Mode;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.view.ChainConstraintLayout;
import com.alteren.view.CircleImageView;
import com.alteren.view.TitledHorizontalRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * Tab codes are plain ints shared by updateChart and the click wiring in onViewCreated: 0 is
 * all-time (written inline), monthTab is 1 and yearTab is 2. The binding and the view model come
 * from createBinding and getViewModel.
 */
public final class DashboardFragment extends BaseFragment<DashboardViewModel, Object, Parcelable> {
    public final int monthTab;
    /**
     * Last tab code that updateChart got past its emptiness checks with. It starts at Java's
     * default of 0, so a first call for tab 0 with force false returns before drawing anything.
     */
    public int selectedTab;
    public final int yearTab;
    /**
     * Holds the DashboardViewModel. It is created on first getValue through getViewModel, not in
     * the constructor.
     */
    private final Lazy viewModel;

    public DashboardFragment() {
        this.monthTab = 1;
        this.yearTab = 2;
        // The owner lazy uses LazyThreadSafetyMode.NONE, which means no locking. It resolves once
        // and must only be read from one thread.
        LazyInitializer ownerProducer = new LazyInitializer(12, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(13, ownerProducer));
        // createViewModelLazy receives the fragment, the view-model class and three producers. The
        // first two producers share the same owner lazy, so the owner is resolved at most once for
        // them.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelStoreProvider(owner, 16), new ViewModelStoreProvider(owner, 17), new ViewModelFactoryProvider(6, this, owner));
    }

    /**
     * Rebuilds the chart from scratch on each call that passes the guard. Old views are removed
     * and the chart section is hidden first, so every early return leaves the section hidden and
     * the container empty. After that the method does four things in order: turns the chosen tab's
     * entries into points, configures the axes, builds one LineDataSet per series, and then wraps
     * and adds the finished view. Pass force true to redraw the current tab with new data.
     */
    public final void updateChart(DashboardBinding dashboardBinding, int tab, DashboardChartData dashboardChartData, boolean force) {
        // Example: selectedTab is 1 and a call comes with tab 1 and force false. The call returns
        // here, and the existing chart stays untouched.
        if (tab == selectedTab && !force) {
            return;
        }
        dashboardBinding.chartContainer.removeAllViews();
        // 8 is View.GONE and 0 is View.VISIBLE. The selected-value layout stays hidden for the
        // rest of this method.
        dashboardBinding.selectedValueLayout.setVisibility(8);
        dashboardBinding.chartSection.setVisibility(8);
        if (dashboardChartData == null) {
            return;
        }
        // The three list sizes are summed. For sizes 0, 0 and 0 the data counts as empty and the
        // section stays hidden. If any one list has entries, the section is shown, even when the
        // chosen tab's own list is empty.
        DashboardChartData nonEmptyData = dashboardChartData.monthData.size() + dashboardChartData.allTimeData.size() + dashboardChartData.yearData.size() > 0 ? dashboardChartData : null;
        if (nonEmptyData == null) {
            return;
        }
        dashboardBinding.chartSection.setVisibility(0);
        // selectedTab is recorded before the tab code is mapped. An unknown code is therefore
        // stored even though the next check returns.
        selectedTab = tab;
        ArrayList arrayList = tab == 0 ? dashboardChartData.allTimeData : tab == monthTab ? dashboardChartData.monthData : tab == yearTab ? dashboardChartData.yearData : null;
        if (arrayList == null) {
            return;
        }
        // Every tab's background is cleared first, so only the selected tab keeps the rounded
        // white background set below.
        TextView[] tabViews = {dashboardBinding.allTimeTab, dashboardBinding.monthTab, dashboardBinding.yearTab};
        Iterator it = CollectionIndexes.listOf(tabViews).iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setBackground(null);
        }
        TextView textView = tab == monthTab ? dashboardBinding.monthTab : tab == 0 ? dashboardBinding.allTimeTab : tab == yearTab ? dashboardBinding.yearTab : null;
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.rect_white_round_corners_8dp);
        }
        // collectionSizeOrDefault returns the list's size for a collection, so the list is
        // presized to the entry count.
        ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (ChartDateSalesEntry entry : (ArrayList<ChartDateSalesEntry>) arrayList) {
            // x is the entry's position found by indexOf, and y is its amount cast to float. For
            // example, the third entry with amount 40.5 becomes the point (2, 40.5).
            float x = arrayList.indexOf(entry);
            float y = (float) entry.amount;
            points.add(new ChartPoint(x, y));
        }
        ArrayList seriesItems = ViewExtensionsKt.toArrayList(points);
        ChartSeries series = new ChartSeries();
        series.items = seriesItems;
        String[] stringArray = getResources().getStringArray(R.array.monthNamesShortCaps);
        // The formatter gets the tab code, the short month names and the raw entries. It is shared
        // by the chart config and the selection listener.
        MonthLabelFormatter labelFormatter = new MonthLabelFormatter(tab, this, stringArray, arrayList);
        ChartConfig chartConfig = new ChartConfig();
        new ArrayList<>();
        chartConfig.items = new ArrayList<>();
        chartConfig.wrapInCard = true;
        // -3.4028235E38f is -Float.MAX_VALUE. The max fields start at the lowest float and minX at
        // the highest, so the first real point replaces all of them.
        chartConfig.maxY = -3.4028235E38f;
        chartConfig.maxX = -3.4028235E38f;
        chartConfig.minX = Float.MAX_VALUE;
        // Reassigned to 1.0f further down before it is read, so the fallback at the lq call never
        // applies on this path.
        chartConfig.visibleRange = -1.0f;
        // Both terms use the same dp value, so leftOffset is 0. The chart therefore gets no left
        // margin, and frameLayout2 gets a width of 0.
        int leftOffset = DimenUtils.dpToPx(10) - DimenUtils.dpToPx(10);
        chartConfig.labelCount = 13;
        int bottomMargin = DimenUtils.dpToPx(35);
        int topMargin = DimenUtils.dpToPx(35);
        // The chart is 135dp high. Adding the 35dp top and bottom margins gives the 205dp outer
        // frame height set near the end.
        int chartHeight = DimenUtils.dpToPx(135);
        DimenUtils.dpToPx(20);
        DimenUtils.dpToPx(20);
        DimenUtils.dpToPx(10);
        DimenUtils.dpToPx(20);
        DimenUtils.dpToPx(7);
        DimenUtils.dpToPx(15);
        DimenUtils.dpToPx(25);
        chartConfig.smooth = true;
        chartConfig.series = CollectionIndexes.mutableListOf(new ChartSeries[]{series});
        chartConfig.visibleRange = 1.0f;
        chartConfig.labelFormatter = labelFormatter;
        chartConfig.selectionListener = new ChartSelectionListener(this, dashboardBinding, labelFormatter);
        Context context = getContext();
        chartConfig.typeface = FontLoader.loadFont(context, R.font.lato_bold);
        FontLoader.loadFont(context, R.font.lato_black);
        // Declared as ViewGroup so that, in the wrapInCard branch, it can be replaced by the
        // LinearLayout that wraps it.
        ViewGroup frameLayout = new FrameLayout(context);
        FrameLayout frameLayout2 = new FrameLayout(context);
        LineChart lineChart = new LineChart(context);
        lineChart.setOnChartValueSelectedListener(new ChartValueListener(chartConfig, lineChart, 11, false));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT in these layout params.
        FrameLayout.LayoutParams chartParams = new FrameLayout.LayoutParams(-1, chartHeight);
        chartParams.leftMargin = leftOffset;
        chartParams.topMargin = topMargin;
        chartParams.bottomMargin = bottomMargin;
        frameLayout.addView(lineChart, chartParams);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(leftOffset, -2);
        labelParams.topMargin = topMargin;
        labelParams.bottomMargin = bottomMargin;
        frameLayout.addView(frameLayout2, labelParams);
        new WeakReference<>(frameLayout2);
        for (ChartSeries chartSeries : (ArrayList<ChartSeries>) chartConfig.series) {
            chartConfig.addItems(chartSeries.items);
        }
        // The bounds are reset and then rescanned over every point of every series. Example:
        // amounts 5, 12 and 8 at x 0, 1 and 2 give maxY 12, maxX 2 and minX 0. No minY is tracked.
        chartConfig.maxY = -3.4028235E38f;
        chartConfig.maxX = -3.4028235E38f;
        chartConfig.minX = Float.MAX_VALUE;
        Iterator it3 = chartConfig.series.iterator();
        while (it3.hasNext()) {
            for (ChartPoint chartPoint : (ArrayList<ChartPoint>) ((ChartSeries) it3.next()).items) {
                float y = chartPoint.y;
                chartConfig.maxY = Math.max(chartConfig.maxY, y);
                chartConfig.maxX = Math.max(chartConfig.maxX, chartPoint.x);
                chartConfig.minX = Math.min(chartConfig.minX, chartPoint.x);
            }
        }
        // The left and right Y axes get the same settings, except that v is true on the left and
        // false on the right. Each time A or B is assigned, C is recomputed as |A - B|.
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.f = ColorResolver.getColor(context, R.color.primaryText);
        axisLeft.r = false;
        axisLeft.a = true;
        axisLeft.s = false;
        axisLeft.y = true;
        axisLeft.B = 0.0f;
        axisLeft.C = Math.abs(axisLeft.A - 0.0f);
        axisLeft.g = new SupplierFactory(9);
        axisLeft.F = 2.0f;
        axisLeft.G = 2.0f;
        axisLeft.v = true;
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.f = ColorResolver.getColor(context, R.color.primaryText);
        axisRight.r = false;
        axisRight.a = true;
        axisRight.s = false;
        axisRight.y = true;
        axisRight.B = 0.0f;
        axisRight.C = Math.abs(axisRight.A - 0.0f);
        axisRight.g = new SupplierFactory(9);
        axisRight.F = 2.0f;
        axisRight.G = 2.0f;
        axisRight.v = false;
        XAxis xAxis = lineChart.getXAxis();
        xAxis.s = false;
        xAxis.r = false;
        xAxis.p = 1.0f;
        xAxis.q = true;
        xAxis.a = true;
        xAxis.c = ChartUtils.convertDpToPixel(15.0f);
        // setExtraBottomOffset adds 3dp of space below the chart content.
        lineChart.setExtraBottomOffset(3.0f);
        // Label size is clamped to the 6..24 range
        float labelCount = chartConfig.labelCount;
        if (labelCount > 24.0f) {
            labelCount = 24.0f;
        }
        if (labelCount < 6.0f) {
            labelCount = 6.0f;
        }
        // labelCount is 13 from the config, which lies inside 6..24 and passes unchanged into
        // convertDpToPixel.
        xAxis.e = ChartUtils.convertDpToPixel(labelCount);
        xAxis.f = ColorResolver.getColor(context, R.color.primaryText);
        xAxis.F = XAxisPosition.BOTTOM;
        xAxis.d = chartConfig.typeface;
        xAxis.g = new QueryListener(9, chartConfig);
        // Pinch zoom and double-tap zoom are both off. Dragging still moves the highlight because
        // of setHighlightPerDragEnabled below.
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        // f ends as the largest series size. With one series of 12 points, f is 12.
        float f = 0.0f;
        for (ChartSeries chartSeries : (ArrayList<ChartSeries>) chartConfig.series) {
            f = Math.max(f, chartSeries.items.size());
        }
        float visibleRange = chartConfig.visibleRange;
        // A negative visibleRange falls back to f / 5: for example, -1 with 20 points passes 4.
        // Here visibleRange is 1.0, so 1.0 is passed.
        lineChart.q(!(visibleRange >= 0.0f) ? f / 5.0f : visibleRange, 0.0f, 0.0f, 0.0f);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.getDescription().a = false;
        lineChart.getLegend().a = false;
        // Collects one LineDataSet per series. These become the data sets of the LineData below.
        ArrayList arrayList2 = new ArrayList<>();
        for (ChartSeries chartSeries : (ArrayList<ChartSeries>) chartConfig.series) {
            ArrayList arrayList3 = new ArrayList<>();
            for (ChartPoint chartPoint2 : (ArrayList<ChartPoint>) chartSeries.items) {
                float x = chartPoint2.x;
                Entry entry = new Entry();
                entry.c = null;
                entry.b = chartPoint2.y;
                entry.d = x;
                arrayList3.add(entry);
            }
            // A color of 0 means none was set. The resolved blue is written back onto the series,
            // so later reads see the same color.
            if (chartSeries.color == 0) {
                chartSeries.color = ColorResolver.getColor(context, R.color.blue_text_color);
            }
            int unique = chartSeries.color;
            // Several fields of this data set are assigned more than once, and the later
            // assignment wins. For example, t ends as rgb(244, 117, 117), z ends as 100, A ends as
            // 1.8dp in pixels, and J, u and v end false.
            LineDataSet dataSet = new LineDataSet();
            dataSet.a = null;
            dataSet.b = null;
            dataSet.c = "DataSet";
            dataSet.d = AxisDependency.LEFT;
            dataSet.e = true;
            dataSet.g = LegendForm.DEFAULT;
            dataSet.h = Float.NaN;
            dataSet.i = Float.NaN;
            dataSet.j = true;
            dataSet.k = true;
            dataSet.l = new PointOffset(0);
            dataSet.m = 17.0f;
            dataSet.n = true;
            dataSet.a = new ArrayList<>();
            List valueColors = dataSet.b = new ArrayList<>();
            dataSet.a.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            valueColors.add(Integer.valueOf(-16777216));
            dataSet.c = "";
            dataSet.p = -3.4028235E38f;
            dataSet.q = Float.MAX_VALUE;
            dataSet.r = -3.4028235E38f;
            dataSet.s = Float.MAX_VALUE;
            dataSet.o = arrayList3;
            // Scans the entries for bounds and skips null entries: p and q hold the largest and
            // smallest y, r and s the largest and smallest x. An empty list keeps the sentinel
            // values set just above.
            if (!arrayList3.isEmpty()) {
                dataSet.p = -3.4028235E38f;
                dataSet.q = Float.MAX_VALUE;
                dataSet.r = -3.4028235E38f;
                dataSet.s = Float.MAX_VALUE;
                for (Entry entry : (ArrayList<Entry>) arrayList3) {
                    if (entry == null) {
                        continue;
                    }
                    float minX = dataSet.s;
                    float x = entry.d;
                    if (x < minX) {
                        dataSet.s = x;
                    }
                    if (x > dataSet.r) {
                        dataSet.r = x;
                    }
                    float y = entry.b;
                    if (y < dataSet.q) {
                        dataSet.q = y;
                    }
                    if (y > dataSet.p) {
                        dataSet.p = y;
                    }
                }
            }
            dataSet.t = Color.rgb(255, 187, 115);
            dataSet.u = true;
            dataSet.v = true;
            dataSet.w = 0.5f;
            dataSet.w = ChartUtils.convertDpToPixel(0.5f);
            dataSet.x = Color.rgb(140, 234, 255);
            dataSet.z = 85;
            dataSet.A = 2.5f;
            dataSet.B = false;
            dataSet.C = Mode.LINEAR;
            dataSet.D = null;
            dataSet.E = -1;
            dataSet.F = 8.0f;
            dataSet.G = 4.0f;
            dataSet.H = 0.2f;
            dataSet.I = new SupplierFactory(15);
            dataSet.J = true;
            dataSet.K = true;
            (dataSet.D = new ArrayList<>()).clear();
            dataSet.D.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            // smooth is always true on this path, so the LINEAR mode set above is replaced by
            // HORIZONTAL_BEZIER.
            if (chartConfig.smooth) {
                dataSet.C = Mode.HORIZONTAL_BEZIER;
            }
            dataSet.J = false;
            dataSet.A = ChartUtils.convertDpToPixel(1.8f);
            dataSet.F = ChartUtils.convertDpToPixel(3.0f);
            if (dataSet.D == null) {
                dataSet.D = new ArrayList<>();
            }
            dataSet.D.clear();
            dataSet.D.add(Integer.valueOf(-16777216));
            dataSet.t = Color.rgb(244, 117, 117);
            if (dataSet.a == null) {
                dataSet.a = new ArrayList<>();
            }
            // After the clear, this list holds only the series color. The light blue added earlier
            // is dropped.
            dataSet.a.clear();
            dataSet.a.add(Integer.valueOf(unique));
            dataSet.x = -65536;
            dataSet.y = null;
            // Fill under the line fades from transparent to the series color
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            // Alphas are derived from the series color's own alpha. For an opaque color (alpha
            // 255), the stops are 0, round(153.0) = 153 and round(242.25) = 242. BOTTOM_TOP puts
            // the first stop at the bottom edge.
            int[] gradientColors = {0,
                    Color.argb(Math.round(Color.alpha(unique) * 0.6f), Color.red(unique), Color.green(unique),
                            Color.blue(unique)),
                    Color.argb(Math.round(Color.alpha(unique) * 0.95f), Color.red(unique), Color.green(unique),
                            Color.blue(unique))};
            dataSet.y = new GradientDrawable(orientation, gradientColors);
            dataSet.B = true;
            dataSet.z = 100;
            dataSet.v = false;
            dataSet.u = false;
            dataSet.m = ChartUtils.convertDpToPixel(9.0f);
            dataSet.e = true;
            dataSet.j = false;
            arrayList2.add(dataSet);
        }
        // All eight bound fields start at the same low and high float sentinels before the data
        // sets are attached.
        LineData lineData = new LineData();
        lineData.a = -3.4028235E38f;
        lineData.b = Float.MAX_VALUE;
        lineData.c = -3.4028235E38f;
        lineData.d = Float.MAX_VALUE;
        lineData.e = -3.4028235E38f;
        lineData.f = Float.MAX_VALUE;
        lineData.g = -3.4028235E38f;
        lineData.h = Float.MAX_VALUE;
        lineData.i = arrayList2;
        lineData.a();
        lineChart.setData(lineData);
        // Each axis's A is set from the bounds computed from the series, and C is recomputed
        // against B. The X maximum gets 0.01 added: maxX 11 becomes 11.01. The X minimum takes
        // minX, for example 0.
        AxisBase axisLeft2 = lineChart.getAxisLeft();
        float maxY = chartConfig.maxY;
        axisLeft2.z = true;
        axisLeft2.A = maxY;
        axisLeft2.C = Math.abs(maxY - axisLeft2.B);
        AxisBase axisRight2 = lineChart.getAxisRight();
        float maxY2 = chartConfig.maxY;
        axisRight2.z = true;
        axisRight2.A = maxY2;
        axisRight2.C = Math.abs(maxY2 - axisRight2.B);
        AxisBase xAxis3 = lineChart.getXAxis();
        float maxX = chartConfig.maxX + 0.01f;
        xAxis3.z = true;
        xAxis3.A = maxX;
        xAxis3.C = Math.abs(maxX - xAxis3.B);
        AxisBase xAxis4 = lineChart.getXAxis();
        float minX = chartConfig.minX;
        xAxis4.y = true;
        xAxis4.B = minX;
        xAxis4.C = Math.abs(xAxis4.A - minX);
        ChartAnimator chartAnimator = lineChart.u;
        // phaseY runs from 0 to 1 over 500 ms, and phaseX jumps straight to 1 with duration 0.
        // Only the Y animator gets the update listener taken from the chart animator.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0f, 1.0f});
        ofFloat.setDuration(500);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0f, 1.0f});
        ofFloat2.setDuration(0);
        ofFloat.addUpdateListener(chartAnimator.a);
        ofFloat2.start();
        ofFloat.start();
        lineChart.invalidate();
        // The outer frame is sized to 135 + 35 + 35 = 205dp and stretched to full width.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, chartHeight + topMargin + bottomMargin));
        // wrapInCard is set true above, so this branch runs. Orientation 1 is
        // LinearLayout.VERTICAL, and the wrapper's height wraps its content.
        if (chartConfig.wrapInCard) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackgroundColor(ColorResolver.getColor(context, R.color.transparent));
            linearLayout.setOrientation(1);
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(1);
            chartConfig.series.size();
            if (linearLayout2.getChildCount() > 0) {
                linearLayout2.setPadding(0, 0, 0, 0);
                linearLayout.addView(linearLayout2);
                View view = new View(context);
                view.setBackgroundColor(ColorResolver.getColor(context, R.color.blue));
                linearLayout.addView(view, new ViewGroup.MarginLayoutParams(-1, 1));
            }
            linearLayout.addView(frameLayout);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            // From here on frameLayout refers to the wrapper, so the wrapper is what gets added to
            // the container.
            frameLayout = linearLayout;
        } else {
            frameLayout.setBackgroundColor(ColorResolver.getColor(context, R.color.transparent));
        }
        // This is the only step that attaches the new view tree. Every early return above leaves
        // the container empty.
        dashboardBinding.chartContainer.addView(frameLayout);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DashboardBinding dashboardBinding = (DashboardBinding) this.binding;
        if (dashboardBinding == null) {
            return;
        }
        TaggedDispatcher refreshListener = new TaggedDispatcher(4, dashboardBinding, this);
        dashboardBinding.refreshLayout.setOnRefreshListener(refreshListener);
        // settings is the shared user session. Its user data fills the header, and its permissions
        // decide below whether the financial views are shown.
        UserSession instance = this.settings;
        AdminUserDataDao.Data data = instance.userData;
        TextView nameTv = dashboardBinding.nameTv;
        // When userData is null, the image, name and role views keep whatever the layout inflated
        // with.
        if (data != null) {
            DimenUtils.loadImage(dashboardBinding.profileImage, data.getProfileImage());
            nameTv.setText(data.getFirstname());
            Context context = getContext();
            // Roles are formatted only while a context is available. Otherwise the role text is
            // set to null.
            String roles = context != null ? ViewFinder.formatRoles(context, data.getRoles()) : null;
            dashboardBinding.roleTv.setText(roles);
        }
        nameTv.getText();
        // Each tab view is paired with its code: 0, monthTab or yearTab. The pair goes into that
        // tab's click listener together with the binding and this fragment.
        Integer allTimeIndex = 0;
        Pair allTimePair = new Pair(dashboardBinding.allTimeTab, allTimeIndex);
        Integer monthIndex = monthTab;
        Pair monthPair = new Pair(dashboardBinding.monthTab, monthIndex);
        Integer yearIndex = yearTab;
        for (Pair filterPair : (List<Pair>) CollectionIndexes.listOf(new Pair[]{allTimePair, monthPair, new Pair(dashboardBinding.yearTab, yearIndex)})) {
            ((TextView) filterPair.getFirst()).setOnClickListener(new OnFieldClickListener(this, dashboardBinding, filterPair, 2));
        }
        // All nine streams are observed whatever the user's permissions, including chartData,
        // monthlySales and totalSales, whose views may be hidden below.
        ViewExtensionsKt.observeLiveData(this, getViewModel().totalMembers, new TotalsObserver(dashboardBinding, 0));
        ViewExtensionsKt.observeLiveData(this, getViewModel().activeMembers, new TotalsObserver(dashboardBinding, 1));
        ViewExtensionsKt.observeLiveData(this, getViewModel().inactiveMembers, new TotalsObserver(dashboardBinding, 2));
        ViewExtensionsKt.observeLiveData(this, getViewModel().customers, new DashboardObserver(dashboardBinding, this, 2));
        ViewExtensionsKt.observeLiveData(this, getViewModel().subscriptionsToExpire, new DashboardObserver(this, dashboardBinding, 3));
        ViewExtensionsKt.observeLiveData(this, getViewModel().upcomingEvents, new DashboardObserver(dashboardBinding, this, 4));
        ViewExtensionsKt.observeLiveData(this, getViewModel().monthlySales, new DashboardObserver(this, dashboardBinding, 5));
        ViewExtensionsKt.observeLiveData(this, getViewModel().chartData, new DashboardObserver(this, dashboardBinding, 0));
        ViewExtensionsKt.observeLiveData(this, getViewModel().totalSales, new DashboardObserver(this, dashboardBinding, 1));
        // A null permissions object is treated the same as one whose getShowFinancials is false.
        UserPermissionsDao.UserPermissionsDaoData permissions = instance.permissions;
        // Users without financial access don't see sales figures or the chart
        if (permissions == null || !permissions.getShowFinancials()) {
            FrameLayout chartContainer = dashboardBinding.chartContainer;
            LinearLayout linearLayout = dashboardBinding.selectedValueLayout;
            // Nine views are hidden: the clicked-value, monthly-sales and total-sales title and
            // value views, the chart section, the chart container and the selected-value layout.
            View[] viewArr = {dashboardBinding.clickedValueTitleTv, dashboardBinding.clickedValueValueTv, dashboardBinding.monthlySalesTitleTv, dashboardBinding.monthlySalesValueTv, dashboardBinding.totalSalesTitleTv, dashboardBinding.totalSalesValueTv, dashboardBinding.chartSection, chartContainer, linearLayout};
            Iterator it2 = CollectionIndexes.mutableListOf(viewArr).iterator();
            while (it2.hasNext()) {
                ViewExtensionsKt.setVisible((View) it2.next(), false);
            }
            View view2 = dashboardBinding.contentContainer;
            // With the sales block hidden, the content container's top padding becomes 20dp and
            // its top margin 30dp. Its other padding sides are kept.
            view2.setPadding(view2.getPaddingLeft(), DimenUtils.dpToPx(20), view2.getPaddingRight(), view2.getPaddingBottom());
            ViewExtensionsKt.getMarginParams(view2).topMargin = DimenUtils.dpToPx(30);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_dashboard, null, false);
        int i = R.id.chartSelectedValueLayout;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.chartSelectedValueLayout, view);
        if (linearLayout != null) {
            i = R.id.chartTabAllTime;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.chartTabAllTime, view);
            if (textView != null) {
                i = R.id.chartTabMonth;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.chartTabMonth, view);
                if (textView2 != null) {
                    i = R.id.chartTabYear;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.chartTabYear, view);
                    if (textView3 != null) {
                        i = R.id.chartTabsLayout;
                        ChainConstraintLayout chainConstraintLayout = (ChainConstraintLayout) ViewFinder.findChildViewById(R.id.chartTabsLayout, view);
                        if (chainConstraintLayout != null) {
                            i = R.id.clickedValueTitleTv;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.clickedValueTitleTv, view);
                            if (textView4 != null) {
                                i = R.id.clickedValueValueTv;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.clickedValueValueTv, view);
                                if (textView5 != null) {
                                    i = R.id.customersDashboardRow;
                                    TitledHorizontalRecyclerView titledHorizontalRecyclerView = (TitledHorizontalRecyclerView) ViewFinder.findChildViewById(R.id.customersDashboardRow, view);
                                    if (titledHorizontalRecyclerView != null) {
                                        i = R.id.dashboardChartContainer;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.dashboardChartContainer, view);
                                        if (frameLayout != null) {
                                            i = R.id.dashboardMonthlySalesTitleTv;
                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.dashboardMonthlySalesTitleTv, view);
                                            if (textView6 != null) {
                                                i = R.id.dashboardMonthlySalesValueTv;
                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.dashboardMonthlySalesValueTv, view);
                                                if (textView7 != null) {
                                                    i = R.id.dashboardNameTv;
                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.dashboardNameTv, view);
                                                    if (textView8 != null) {
                                                        i = R.id.dashboardProfileImg;
                                                        CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(R.id.dashboardProfileImg, view);
                                                        if (circleImageView != null) {
                                                            i = R.id.dashboardRoleTv;
                                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.dashboardRoleTv, view);
                                                            if (textView9 != null) {
                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                                                i = R.id.dashboardTotalSalesTitleTv;
                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(R.id.dashboardTotalSalesTitleTv, view);
                                                                if (textView10 != null) {
                                                                    i = R.id.dashboardTotalSalesValueTv;
                                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(R.id.dashboardTotalSalesValueTv, view);
                                                                    if (textView11 != null) {
                                                                        i = R.id.dashboardWelcomeTv;
                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.dashboardWelcomeTv, view) != null) {
                                                                            i = R.id.membersActiveTv;
                                                                            TextView textView13 = (TextView) ViewFinder.findChildViewById(R.id.membersActiveTv, view);
                                                                            if (textView13 != null) {
                                                                                i = R.id.membersInactiveTv;
                                                                                TextView textView14 = (TextView) ViewFinder.findChildViewById(R.id.membersInactiveTv, view);
                                                                                if (textView14 != null) {
                                                                                    i = R.id.membersStatsLayout;
                                                                                    ChainConstraintLayout chainConstraintLayout2 = (ChainConstraintLayout) ViewFinder.findChildViewById(R.id.membersStatsLayout, view);
                                                                                    if (chainConstraintLayout2 != null) {
                                                                                        i = R.id.membersTotalTv;
                                                                                        TextView textView15 = (TextView) ViewFinder.findChildViewById(R.id.membersTotalTv, view);
                                                                                        if (textView15 != null) {
                                                                                            i = R.id.statisticsTv;
                                                                                            TextView textView16 = (TextView) ViewFinder.findChildViewById(R.id.statisticsTv, view);
                                                                                            if (textView16 != null) {
                                                                                                i = R.id.subscriptionsToExpireDashboardRow;
                                                                                                TitledHorizontalRecyclerView titledHorizontalRecyclerView2 = (TitledHorizontalRecyclerView) ViewFinder.findChildViewById(R.id.subscriptionsToExpireDashboardRow, view);
                                                                                                if (titledHorizontalRecyclerView2 != null) {
                                                                                                    i = R.id.upcomingEventsDashboardRow;
                                                                                                    TitledHorizontalRecyclerView titledHorizontalRecyclerView3 = (TitledHorizontalRecyclerView) ViewFinder.findChildViewById(R.id.upcomingEventsDashboardRow, view);
                                                                                                    if (titledHorizontalRecyclerView3 != null) {
                                                                                                        return new DashboardBinding(swipeRefreshLayout, linearLayout, textView, textView2, textView3, chainConstraintLayout, textView4, textView5, titledHorizontalRecyclerView, frameLayout, textView6, textView7, textView8, circleImageView, textView9, swipeRefreshLayout, textView10, textView11, textView13, textView14, chainConstraintLayout2, textView15, textView16, titledHorizontalRecyclerView2, titledHorizontalRecyclerView3);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id stored in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final DashboardViewModel getViewModel() {
        return (DashboardViewModel) this.viewModel.getValue();
    }
}
