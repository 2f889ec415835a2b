package com.alteren;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * Chart helpers of DashboardFragment; kind picks the role. 9: the y axes' label formatter, the
 * amount as a whole number. 15: the fill formatter of a line (MPAndroidChart's default one): the
 * fill goes down to 0, or to the axis' edge when the line lies wholly above or below 0.
 */
public final class SupplierFactory implements IAxisValueFormatter, IFillFormatter {
    public final int kind;

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(Math.round(value));
    }

    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineDataProvider dataProvider) {
        if (dataSet.yMax > 0f && dataSet.yMin < 0f) {
            return 0f;
        }
        YAxis axis = dataProvider.getAxis(dataSet.axisDependency);
        LineData data = dataProvider.getLineData();
        float max = data.yMax > 0f ? 0f : axis.getAxisMaximum();
        float min = data.yMin < 0f ? 0f : axis.getAxisMinimum();
        return dataSet.yMin >= 0f ? min : max;
    }
}
