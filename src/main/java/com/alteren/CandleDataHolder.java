package com.alteren;

/**
 * Chart data provider that also supplies candle chart data.
 */
public interface CandleDataHolder extends ChartDataProvider {
    CandleChartData getCandleData();
}
