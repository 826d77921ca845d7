/*
 * Builds a GL filter from an inline pass-through vertex shader and a fragment shader read from a
 * raw resource, then drives two of its uniforms: a step size derived from the output size and a
 * strength chosen by level. onInit looks up both uniform locations and applies level 1, and the
 * setters write to those locations.
 */
package com.ixtavan.baijiashilian.liveplayer.render;

import android.content.Context;
import android.opengl.GLES20;

import com.ixtavan.baijiashilian.liveplayer.R;

public class BeautyFilter extends GlFilter {

  private static final int DEFAULT_LEVEL = 1;
  private int singleStepOffsetLocation;
  private int paramsLocation;
  /**
   * Stays 0 until onInit applies DEFAULT_LEVEL.
   */
  private int beautyLevel = 0;

  public BeautyFilter(final Context context) {
    super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
        ShaderResources.readShaderFromRawResource(context, R.raw.beauty)
    );
  }

  @Override
  protected void onInit() {
    super.onInit();
    singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
    paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
    setBeautyLevel(DEFAULT_LEVEL);
  }

  private void setSingleStepOffset(final float width, final float height) {
    // Two pixels in texture-coordinate units on each axis: a 720x1280 output gives about 0.00278
    // and 0.00156.
    setFloatArray(singleStepOffsetLocation, new float[]{2.0f / width, 2.0f / height});
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);
    setSingleStepOffset(width, height);
  }

  public void setBeautyLevel(int level) {
    // Only 1 to 4 are stored for getBeautyLevel, while the switch maps 1 to 5 onto strengths
    // falling from 1.0 to 0.33; any other value changes nothing.
    if (level > 0 && level < 5) {
      beautyLevel = level;
    }

    switch (level) {
      case 1:
        setFloat(paramsLocation, 1.0f);
        break;
      case 2:
        setFloat(paramsLocation, 0.8f);
        break;
      case 3:
        setFloat(paramsLocation, 0.6f);
        break;
      case 4:
        setFloat(paramsLocation, 0.4f);
        break;
      case 5:
        setFloat(paramsLocation, 0.33f);
        break;
      default:
        break;
    }
  }

  public int getBeautyLevel() {
    return beautyLevel;
  }

  public void applyBeautyLevel(int level) {
    setBeautyLevel(level);
  }
}
