package com.quavivia.pbase.network;

public class TokenManager {
}
