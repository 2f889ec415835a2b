package com.alteren;

/**
 * Interface to interact with a source of combined data.
 */
public interface CombinedDataProvider extends DataObservable, DataProvider2, DataListener, CandleDataHolder, DataSource {

  /**
   * Returns the combined data model held by the implementer.
   */
  CombinedDataModel getCombinedData();
}
