package com.dravovia.notify.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Single API request whose response is observed through LiveData.
 */
public abstract class ObservedApiOperation<T> {

  /**
   * One LiveData for the lifetime of the operation. Repeated send() calls post into it again.
   */
  private MutableLiveData<T> mResponse = new MutableLiveData<>();

  /**
   * Returns the LiveData that receives the response.
   */
  public LiveData<T> complete() {
    return mResponse;
  }

  /**
   * Runs the request, handing it our mutable livedata to post the result into.
   */
  public void send() {
    // complete() may be observed before or after this call.
    request(mResponse);
  }

  /**
   * Abstract method for child implementations to give us our response.
   */
  public abstract void request(MutableLiveData<T> response);
}
