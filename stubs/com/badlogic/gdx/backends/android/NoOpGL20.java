// Stand-in for the device's OpenGL ES 2.0 (part of the LibGDX Android backend stand-in): a GL20 that
// draws nothing. It answers ids for glGen*/glCreate*, success for shader compile and program link,
// "" for strings and 0 for everything else, so textures, fonts and shaders load and the stage draws.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class NoOpGL20 {
    private NoOpGL20() {}

    public static GL20 create() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
            (proxy, m, a) -> {
                String n = m.getName();
                Class<?> r = m.getReturnType();
                if (m.getDeclaringClass() == Object.class) {
                    return n.equals("equals") ? proxy == a[0] : n.equals("hashCode") ? System.identityHashCode(proxy) : "NoOpGL20";
                }
                if (n.startsWith("glGen") || n.startsWith("glCreate")) {
                    if (r == int.class) return ids.incrementAndGet();
                    IntBuffer out = (IntBuffer) a[1];
                    for (int i = 0; i < (Integer) a[0]; i++) out.put(out.position() + i, ids.incrementAndGet());
                    return null;
                }
                if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
                    int pname = (Integer) a[1];
                    boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                    ((IntBuffer) a[2]).put(0, ok ? 1 : 0);
                    return null;
                }
                if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                if (r == String.class) return "";
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                return null;
            });
    }
}
