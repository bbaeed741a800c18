// Stand-in host: passes each loaded class through Mixin's transformer; a failure is printed, as the JVM would
// otherwise load the class unmixed without a word.
package stubs.host;

import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class MixinClassTransformer implements ClassFileTransformer {
	private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "com/google/", "stubs/host/",
			"org/junit/", "org/opentest4j/", "org/apache/maven/"};
	private final ThreadLocal<Boolean> busy = new ThreadLocal<>();
	private final IMixinTransformer mixin;

	MixinClassTransformer(IMixinTransformer mixin) { this.mixin = mixin; }

	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// A class loaded on the same thread while mixins are being applied passes through unmixed.
		if (loader == null || className == null || busy.get() != null) return null;
		for (String prefix : SKIPPED) {
			if (className.startsWith(prefix)) return null;
		}
		busy.set(Boolean.TRUE);
		try {
			String name = className.replace('/', '.');
			byte[] out = mixin.transformClassBytes(name, name, bytes);
			return out == bytes ? null : out;
		} catch (Throwable t) {
			MixinAgent.log("failed to apply mixins to " + className + ", the class loads unmixed:");
			t.printStackTrace();
			return null;
		} finally {
			busy.remove();
		}
	}
}
