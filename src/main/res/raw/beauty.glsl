precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 singleStepOffset;
uniform float params;
void main() {
    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
}
