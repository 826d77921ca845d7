package com.quavivia.pbase.http;

public class JPBHttpCommonParamsProxy {
}
