package dorsafen.cpak.wrapper;

/**
 * Plays the native core, then runs the arguments: set KEY VALUE, get KEY, remove KEY, clear.
 */
public class SecureStorageExample {
    public static void main(String[] args) {
        System.loadLibrary("pakcore");
        PakCoreSecureStorageAgentWrapper agent = new PakCoreSecureStorageAgentWrapper(1);
        System.out.println(agent.getName());
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "set" -> System.out.println(agent.setItem(args[++i], args[++i]));
                case "get" -> System.out.println(agent.getItem(args[++i]));
                case "remove" -> agent.removeItem(args[++i]);
                case "clear" -> agent.clear();
            }
        }
    }
}
