package com.libs.core.common.music;

public class MusicManager {
}
