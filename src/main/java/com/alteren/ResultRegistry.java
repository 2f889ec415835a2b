package com.alteren;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps generated request codes to keys and delivers results to the callbacks registered for them.
 */
@SuppressWarnings("deprecation")
public final class ResultRegistry {

  public ResultRegistry(ComponentActivity activity) {
  }

  public final HashMap requestCodeToKey = new HashMap<>();

  public final HashMap keyToRequestCode = new HashMap<>();

  public final HashMap keyToContract = new HashMap<>();

  public ArrayList launchedKeys = new ArrayList<>();

  public final transient HashMap keyToCallbacks = new HashMap<>();

  public final HashMap pendingResults = new HashMap<>();

  public final Bundle pendingResultsBundle = new Bundle();

  /**
   * Delivers a result for a request code. A result for a key that is not waiting for one is kept
   * until a callback is registered for it.
   *
   * @return false if the request code is unknown
   */
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // An unknown request code returns false and changes nothing.
    var value = (String) requestCodeToKey.get(requestCode);
    if (value == null) {
      return false;
    }
    // With no callback, or a key not in launchedKeys, the raw result is kept in the bundle for
    // register.
    var info = (CallbackEntry) keyToCallbacks.get(value);
    if (info != null) {
      var callback = info.callback;
      var contract = info.contract;
      // See if this value has already been launched.
      if (launchedKeys.contains(value)) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
        // The key is removed after delivery, so a second result for it is stored instead of
        // delivered.
        launchedKeys.remove(value);
        return true;
      }
    }
    // An earlier parsed result for the key is dropped in favor of the raw one.
    pendingResults.remove(value);
    pendingResultsBundle.putParcelable(value, new ActivityResult(resultCode, data));
    return true;
  }

  /**
   * Register contract callback.
   *
   * @param key Unique identifier for this contract used for saving state, restoring callbacks,
   *     and sending results.
   * @param contract The contract that parses the result.
   * @param callback Listener for getting the result.
   * @return a command bound to this registry, the key and the contract
   */
  public final ResultLauncher register(final String key, ActivityResultContract contract, ActivityResultCallback callback) {
    // Assign a random request code above 0xFFFF to a key that has none yet.
    if (keyToRequestCode.get(key) == null) {
      // nextInt gives 0 to 0x7ffeffff. Adding 0x10000 gives 0x10000 to 0x7fffffff, so codes stay
      // positive and never fit in the low 16 bits.
      int requestCode = Random.Default.nextInt(0x7fff0000) + 0x00010000;
      // Make sure this code doesn't exist already.
      while (requestCodeToKey.containsKey(requestCode)) {
        requestCode = Random.Default.nextInt(0x7fff0000) + 0x00010000;
      }
      // Both maps are updated together and must stay inverse to each other.
      requestCodeToKey.put(requestCode, key);
      keyToRequestCode.put(key, requestCode);
    }
    // Registering a key again replaces its callback but keeps its request code.
    keyToCallbacks.put(key, new CallbackEntry(callback, contract));
    // Deliver a result that arrived before the callback was registered.
    if (pendingResults.containsKey(key)) {
      final var pendingResult = pendingResults.get(key);
      pendingResults.remove(key);
      callback.onActivityResult(pendingResult);
    }
    final var extras = pendingResultsBundle;
    // A stored raw result is parsed with the newly given contract, then removed and delivered
    // once.
    final var anyParcelable = (ActivityResult) extras.getParcelable(key);
    if (anyParcelable != null) {
      var value = anyParcelable.getResultCode();
      extras.remove(key);
      callback.onActivityResult(contract.parseResult(value, anyParcelable.getData()));
    }
    return new ResultLauncher(this, key, contract);
  }
}
