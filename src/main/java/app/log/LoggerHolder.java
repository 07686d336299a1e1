package app.log;

public class LoggerHolder {

    public static Logger2 logger;

    static {
        // Create the shared logger once, guarded by double-checked locking.
        if(DelegatingLogger.instance == null){
            synchronized (DelegatingLogger.class){
                if(DelegatingLogger.instance == null){
                    DelegatingLogger.instance = new DelegatingLogger();
                }
            }
        }
        logger = DelegatingLogger.instance;
    }
}
