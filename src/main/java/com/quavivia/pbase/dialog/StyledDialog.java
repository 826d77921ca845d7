package com.quavivia.pbase.dialog;

public class StyledDialog {
}
