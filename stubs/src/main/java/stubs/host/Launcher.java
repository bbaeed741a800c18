// Stand-in host: the start command. Starts the mod on the named loader (neoforge, forge or fabric) and prints what
// it registered and the creative tabs' contents.
package stubs.host;

public final class Launcher {
	public static void main(String[] args) {
		if (args.length != 1) throw new IllegalArgumentException("usage: Launcher neoforge|forge|fabric");
		System.out.print(Loader.start(args[0]).describe("juris_fun_stuff"));
	}
}
