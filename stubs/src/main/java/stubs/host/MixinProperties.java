// Stand-in host: the Mixin agent's global properties, kept in a map.
package stubs.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class MixinProperties implements IGlobalPropertyService {
	private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

	private record Key(String name) implements IPropertyKey {}

	@Override
	public IPropertyKey resolveKey(String name) { return new Key(name); }

	@Override
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		// A null value removes the key, so a later get gives the default.
		if (value == null) values.remove(key);
		else values.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(values.getOrDefault(key, defaultValue)); }
}
