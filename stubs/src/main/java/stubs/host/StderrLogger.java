// Stand-in host: Mixin's log, to stderr (stdout would corrupt Surefire's channel during premain).
package stubs.host;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

final class StderrLogger extends LoggerAdapterAbstract {
	StderrLogger(String id) { super(id); }

	@Override
	public String getType() { return "stderr"; }

	@Override
	public void catching(Level level, Throwable t) { log(level, "Catching " + t, t); }

	@Override
	public void log(Level level, String message, Object... params) {
		FormattedMessage formatted = new FormattedMessage(message, params);
		log(level, formatted.getMessage(), formatted.getThrowable());
	}

	@Override
	public void log(Level level, String message, Throwable t) {
		// DEBUG and TRACE messages are dropped.
		if (level.compareTo(Level.INFO) > 0) return;
		System.err.println("[" + getId() + "/" + level + "] " + message);
		if (t != null) t.printStackTrace();
	}

	@Override
	public <T extends Throwable> T throwing(T t) {
		log(Level.WARN, "Throwing " + t, t);
		return t;
	}
}
