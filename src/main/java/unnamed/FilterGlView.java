/*
 * Renders a bitmap on an OpenGL ES 2.0 surface, optionally passed through an android.media.effect
 * effect. Callers set sourceBitmap and glFilter, which are volatile because the GL thread reads
 * them in onDrawFrame. When the bitmap is flagged, each frame uploads it into textures[0], runs
 * the effect into textures[1], and draws the resulting texture as a full-view quad with the
 * program built in onSurfaceCreated. With RENDERMODE_WHEN_DIRTY, a frame is drawn only on
 * requestRender or a surface event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the source bitmap through {@link #glFilter} with android.media.effect, on request.
 */
public class FilterGlView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public static final String VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec2 a_texcoord;\n"
            + "varying vec2 v_texcoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texcoord = a_texcoord;\n}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\nuniform sampler2D tex_sampler;\n"
            + "varying vec2 v_texcoord;\nvoid main() {\n  gl_FragColor = texture2D(tex_sampler, v_texcoord);\n}\n";
    /** The whole view, as a triangle strip; the bitmap's top row is texture row 0. */
    public static final FloatBuffer POSITIONS = buffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    /**
     * Pairs line up by index with POSITIONS: vertex (-1, -1), the bottom-left corner, samples (0,
     * 1), the bitmap's bottom-left.
     */
    public static final FloatBuffer TEXTURE_COORDS = buffer(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f);

    public volatile GlFilter glFilter;
    public volatile Bitmap sourceBitmap;
    public volatile boolean sourceChanged;
    public EffectContext effectContext;
    public final int[] textures = new int[2];
    public int program;

    public FilterGlView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Only flags the upload; the bitmap reaches the texture on the next frame the GL thread draws.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        sourceChanged = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Must run here, on the GL thread with the new context current, because the effect context
        // is bound to that current context.
        effectContext = EffectContext.createWithCurrentGlContext();
        GLES20.glGenTextures(2, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Linear filtering without mipmaps, together with edge clamping, keeps textures whose
            // sides are not powers of two usable in OpenGL ES 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // a new surface has no textures yet: upload the bitmap again
        sourceChanged = true;
    }

    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Reading the field once keeps the upload, the effect size and the draw on the same bitmap
        // even if another thread sets a new one meanwhile.
        Bitmap bitmap = sourceBitmap;
        if (bitmap == null) {
            return;
        }
        if (sourceChanged) {
            sourceChanged = false;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        int shown = textures[0];
        GlFilter filter = glFilter;
        if (filter != null && filter.effectName != null) {
            // A fresh effect is made and released each frame, so a change of glFilter shows on the
            // next frame drawn.
            Effect effect = effectContext.getFactory().createEffect(filter.effectName);
            for (Map.Entry<String, Object> parameter : filter.parameters.entrySet()) {
                effect.setParameter(parameter.getKey(), parameter.getValue());
            }
            // The effect reads textures[0] at the bitmap's size and writes its result into
            // textures[1].
            effect.apply(textures[0], bitmap.getWidth(), bitmap.getHeight(), textures[1]);
            effect.release();
            shown = textures[1];
        }
        draw(shown);
    }

    /** Draws the texture over the whole view. */
    public void draw(int texture) {
        GLES20.glUseProgram(program);
        bindAttribute("a_position", POSITIONS);
        bindAttribute("a_texcoord", TEXTURE_COORDS);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Texture unit 0 was made active above, so the sampler is pointed at unit 0.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "tex_sampler"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public static FloatBuffer buffer(float... values) {
        // Four bytes per float, in a direct native-order buffer that GL can read; eight floats
        // take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is rewound for GL to read from the first
        // value.
        buffer.put(values).position(0);
        return buffer;
    }

    public void bindAttribute(String name, FloatBuffer buffer) {
        int location = GLES20.glGetAttribLocation(program, name);
        // Two floats per vertex, tightly packed (stride 0), read from the client-side buffer at
        // draw time.
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
        GLES20.glEnableVertexAttribArray(location);
    }
}
