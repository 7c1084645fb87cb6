/*
 * Command-line tool that copies every persistent data item from one store to another, each store
 * being a file tree or a database. main turns each "-source<Name> <value>" and "-dest<Name>
 * <value>" pair into two name-to-value maps and applies the chosen log level to the root logger.
 * It then has createLoader build a DataLoader for each side, and process reads the whole list from
 * the source loader and hands it to the destination loader. Bad arguments print the message and
 * usage text, then exit with status 1; database and I/O failures print a one-line error and also
 * exit with status 1.
 */
package oracle.portlet.server.containerimpl;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.portlet.server.containerimpl.persistence.DataLoader;
import oracle.portlet.server.containerimpl.persistence.DatabaseDataLoader;
import oracle.portlet.server.containerimpl.persistence.FileDataLoader;

/**
 * A utility to migrate persistent data from one storage form to another
 * (one file to another, one database to another, file to database, or
 * database to file).
 *
 * All data items are read from the source store and then written to the
 * destination store; items already present in the destination store may
 * be overwritten.
 */
public final class PersistenceMigrationTool
{
    // Prefix for arguments that define the source persistent store
    private static final String    SOURCE_ARG_PREFIX     = "-source";
    /**
     * Length of the prefix stripped from a matching argument to get the setting name, e.g.
     * "-sourcePath" becomes substring(7), which is "Path".
     */
    private static final int       SOURCE_ARG_PREFIX_LEN = SOURCE_ARG_PREFIX.length();

    // Prefix for arguments that define the destination persistent store
    private static final String    DEST_ARG_PREFIX     = "-dest";
    private static final int       DEST_ARG_PREFIX_LEN = DEST_ARG_PREFIX.length();

    // Argument names for setting the persistent store configuration
    private static final String    ARG_NAME_TYPE = "Type";
    private static final String    ARG_NAME_PATH = "Path";
    private static final String    ARG_NAME_USER = "Username";
    private static final String    ARG_NAME_PASS = "Password";
    private static final String    ARG_NAME_DB   = "Database";

    // Persistent store types
    private static final String    TYPE_DATABASE = "db";
    private static final String    TYPE_FILE     = "file";
    
    /**
     * Set to FINEST (by -debug), this logger also prints the masked argument maps and stack traces
     * of failures.
     */
    private static Logger LOGGER = Logger.getLogger(PersistenceMigrationTool.class.getName());

    public static void main(String[] args) {
        Map sourceArgMap = new HashMap(4);
        Map destArgMap = new HashMap(4);
        Level logLevel = Level.INFO;
        try {
            // i is also advanced inside the body when an option consumes the following argument as
            // its value, so each value is skipped once read.
            for (int i = 0, n = args.length; i < n; ++i) {
                String arg = args[i];
                if (arg.startsWith(SOURCE_ARG_PREFIX)) {
                    String sourceArg = arg.substring(SOURCE_ARG_PREFIX_LEN);
                    // Any following argument beginning with "-" counts as a missing value, so
                    // values such as a password or a negative number that start with "-" are
                    // rejected.
                    if (args.length <= i + 1 || args[i + 1].startsWith("-")) {
                        throw new UsageException("No value for argument " + arg);
                    }
                    // Setting names are case-sensitive ("-sourcetype" is stored as "type" and
                    // later reported as missing Type); repeating an option keeps its last value.
                    sourceArgMap.put(sourceArg, args[++i]);
                } else if (arg.startsWith(DEST_ARG_PREFIX)) {
                    String destArg = arg.substring(DEST_ARG_PREFIX_LEN);
                    if (args.length <= i + 1 || args[i + 1].startsWith("-")) {
                        throw new UsageException("No value for argument " + arg);
                    }
                    destArgMap.put(destArg, args[++i]);
                } else if (arg.equalsIgnoreCase("-logLevel")) {
                    if (args.length <= i + 1 || args[i + 1].startsWith("-")) {
                        throw new UsageException("No value for argument " + arg);
                    }
                    try {
                        // Level.parse accepts a level name such as "FINE" or an integer string
                        // such as "500"; anything else becomes a usage error.
                        logLevel = Level.parse(args[++i]);
                    } catch (IllegalArgumentException e) {
                        throw new UsageException("Value for " + arg + " argument must be an " +
                                                 "integer or valid Java logging Level");
                    }
                } else if (arg.equalsIgnoreCase("-debug")) {
                    // -logLevel and -debug overwrite the same variable, so whichever appears last
                    // on the command line wins.
                    logLevel = Level.FINEST;
                } else {
                    throw new UsageException("Unrecognized argument: " + arg);
                }
            }
            // Set only after all arguments are parsed, so the chosen level applies to every logger
            // and to the root handlers, such as the console, from here on.
            Logger rootLogger = Logger.getLogger("");
            // The level must be lowered on the root handlers too, or a console handler left at
            // INFO would still drop FINE and FINEST records.
            rootLogger.setLevel(logLevel);
            for (Handler handler : rootLogger.getHandlers()) {
                handler.setLevel(logLevel);
            }
            if (LOGGER.isLoggable(Level.FINEST)) {
                // Logged through maskPassword so the database password never reaches the log
                // output.
                LOGGER.finest("Source args = " + maskPassword(sourceArgMap));
                LOGGER.finest("Dest args = " + maskPassword(destArgMap));
            }
            // The source side is validated and built first, so a bad source configuration is
            // reported before the destination arguments are checked.
            DataLoader sourceLoader = createLoader(sourceArgMap, "source");
            DataLoader destLoader = createLoader(destArgMap, "dest");
            PersistenceMigrationTool p = new PersistenceMigrationTool(sourceLoader, destLoader);
            p.process();
        } catch (UsageException e) {
            // The specific message comes first, then a blank line and the full usage text.
            System.err.println(e.getMessage());
            System.err.println("");
            usage();
            System.exit(1);
        } catch (SQLException e) {
            System.err.println("Error accessing database: " + e.getMessage());
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "Error accessing database.", e);
            }
            System.exit(1);
        } catch (IOException e) {
            System.err.println("I/O error during migration: " + e.getMessage());
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "I/O error during migration.", e);
            }
            System.exit(1);
        }
    }

    // Copies the argument map with the password value hidden, for logging
    private static Map maskPassword(Map argMap) {
        // Works on a copy so the map later given to createLoader still holds the real password.
        Map masked = new HashMap(argMap);
        if (masked.containsKey(ARG_NAME_PASS)) {
            masked.put(ARG_NAME_PASS, "****");
        }
        return masked;
    }
    
    private static DataLoader createLoader(Map args, String purpose) throws UsageException,
                                                                            SQLException,
                                                                            IOException {
        // The map key must be exactly "Type"; the value itself is compared ignoring case, so "DB"
        // and "File" are accepted.
        String type = (String) args.get(ARG_NAME_TYPE);
        if (type == null) {
            // purpose completes the option name, e.g. "-sourceType must be specified".
            throw new UsageException("-" + purpose + "Type must be specified");
        }
        DataLoader loader;
        if (type.equalsIgnoreCase(TYPE_DATABASE)) {
            // All three database settings are required; the first missing one stops creation with
            // a usage error.
            String username = getArgumentValue(args, ARG_NAME_USER, TYPE_DATABASE, purpose);
            String password = getArgumentValue(args, ARG_NAME_PASS, TYPE_DATABASE, purpose);
            String connect = getArgumentValue(args, ARG_NAME_DB, TYPE_DATABASE, purpose);
            loader = new DatabaseDataLoader(username, password, connect);
        } else if (type.equalsIgnoreCase(TYPE_FILE)) {
            String path = getArgumentValue(args, ARG_NAME_PATH, TYPE_FILE, purpose);
            loader = new FileDataLoader(path);
        } else {
            throw new UsageException("Unsupported " + purpose +" persistent store type '"  +type + '\'');
        }
        return loader;
    }
    
    private static String getArgumentValue(Map args,
                                           String argName,
                                           String type, 
                                           String purpose) throws UsageException {
        // Example: a file destination without a path gives "-destPath must be specified for
        // persistent store of type 'file'".
        String value = (String) args.get(argName);
        if (value == null) {
            throw new UsageException('-' + purpose + argName + " must be specified for " +
                                     "persistent store of type '" + type + '\'');
        }
        return value;
    }

    private final DataLoader mSourceLoader;
    private final DataLoader mDestinationLoader;
    
    /**
     * Also usable without main, with loaders built elsewhere; the loaders are stored as given and
     * used only in process.
     */
    public PersistenceMigrationTool(DataLoader sourceLoader, DataLoader destinationLoader) {
        mSourceLoader = sourceLoader;
        mDestinationLoader = destinationLoader;
    }
    
    public void process() throws IOException {
        LOGGER.info("Starting persistent store migration");
        if (LOGGER.isLoggable(Level.CONFIG)) {
            LOGGER.config("Source data loader: " + mSourceLoader);
            LOGGER.config("Destination data loader: " + mDestinationLoader);
        }
        // The full item list is held in memory between the read and the write.
        List dataItems = mSourceLoader.getDataItems();
        LOGGER.info("Read " + dataItems.size() + " data items from source store");
        // The count comes back from the destination loader and is logged separately, because it
        // can differ from the number read.
        int loadedItems = mDestinationLoader.putDataItems(dataItems);
        LOGGER.info("Wrote " + loadedItems + " data items to destination store");
        LOGGER.info("Finished persistent store migration");
    }

    private static void usage() {
        System.err.print("Usage: java ");
        System.err.print(PersistenceMigrationTool.class.getName());
        System.err.println(" <source-args> <dest-args> [-debug]");
        System.err.println("");
        System.err.println("where: ");
        System.err.println("");
        System.err.println("  <source-args> define the source persistent store");
        System.err.println("  <dest-args>   define the destination persistent store");
        System.err.println("  -debug        enables debug output");
        System.err.println("");
        System.err.println("for file persistent stores use:");
        System.err.println("");
        System.err.println("  -[source|dest]" + ARG_NAME_TYPE + " with a value of 'file' ");
        System.err.println("  -[source|dest]" + ARG_NAME_PATH + " to specify the root directory");
        System.err.println("");
        System.err.println("for database persistent stores use:");
        System.err.println("");
        System.err.println("  -[source|dest]" + ARG_NAME_TYPE + " with a value of 'db'");
        System.err.println("  -[source|dest]" + ARG_NAME_USER + ", -[source|dest]" + ARG_NAME_PASS +  " and -[source|dest]" + ARG_NAME_DB + " to define database connection details");
        System.err.println("");
        System.err.println("Example of file to database migration:");
        System.err.println("");
        System.err.print("> java ");
        System.err.print(PersistenceMigrationTool.class.getName());
        System.err.print(" -sourceType file -destType db -sourcePath portal");
        System.err.print(File.separator);    
        System.err.println("portletdata -destUsername portletprefs -destPassword portletprefs -destDatabase myportal.mydomain.com:1521:portal");        
        System.err.println("");
        System.err.println("Example of database to file migration:");
        System.err.println("");
        System.err.print("> java ");
        System.err.print(PersistenceMigrationTool.class.getName());
        System.err.print(" -sourceType db -destType file -sourceUsername portletprefs -sourcePassword portletprefs -sourceDatabase myportal.mydomain.com:1521:portal -destPath portal");
        System.err.print(File.separator);
        System.err.println("portletdata");        
    }

    /**
     * Checked exception raised only during argument parsing and loader creation; main catches it
     * and turns it into the usage text and exit status 1.
     */
    private static final class UsageException extends Exception {
        public UsageException(String msg) {
            super(msg);
        }
    }
}
