package com.quavivia.pbase.network.client;

public class RetrofitFactory {
}
