package alneVex;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import org.junit.Test;

public class SqlPrintIT {

    @Test
    public void printsEachQueryAndKeepsItsResult() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer before the assertions read it.
        System.setOut(new PrintStream(printed, true));
        try (Statement statement = DriverManager.getConnection("jdbc:h2:mem:").createStatement()) {
            ResultSet rows = statement.executeQuery("SELECT 42");
            assertTrue(rows.next() && rows.getInt(1) == 42);
            assertTrue(printed.toString().contains("java.sql.Statement.executeQuery [SELECT 42] -> "));
            statement.executeQuery("SELECT FROM nothing");
            fail();
        } catch (SQLException e) {
            // The thrown exception is printed where the return value would be, so the hook also
            // runs when the method throws.
            assertTrue(printed.toString().contains("java.sql.Statement.executeQuery [SELECT FROM nothing] -> " + e));
        } finally {
            System.setOut(out);
        }
    }
}
