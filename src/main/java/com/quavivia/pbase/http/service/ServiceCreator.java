package com.quavivia.pbase.http.service;

public class ServiceCreator {
}
