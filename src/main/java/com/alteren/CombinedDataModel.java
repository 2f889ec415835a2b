package com.alteren;

/** The data of a combined chart, as a CombinedDataProvider holds it; the app draws no such chart. */
public class CombinedDataModel {
}
