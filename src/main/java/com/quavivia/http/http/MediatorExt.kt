/*
 * Forwards each value of a request LiveData into a MediatorLiveData and removes that source once a
 * COMPLETE value arrives, still forwarding that final value.
 */
package com.quavivia.http.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

inline fun <reified T> MediatorLiveData<JPResultData<T>>.addSource(liveDataJP:LiveData<JPResultData<T>>){
    this.addSource(liveDataJP){
        if (it.JPRequestStatus == JPRequestStatus.COMPLETE){
            this.removeSource(liveDataJP)
        }
        this.value = it
    }
}
