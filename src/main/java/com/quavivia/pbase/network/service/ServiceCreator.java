package com.quavivia.pbase.network.service;

public class ServiceCreator {
}
