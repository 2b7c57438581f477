/*
 * Runs HBaseScannerTest.main against a mini cluster holding one loaded table, capturing stdout and
 * the exit status, and checks both for each argument set.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.Test;

public class HBaseScannerTestTest {
	@Test
	public void printsRows() throws Exception {
		HBaseTestingUtility utility = new HBaseTestingUtility();
		utility.getConfiguration().setInt("test.hbase.zookeeper.property.clientPort", 2181);
		utility.startMiniCluster();
		try {
			byte[] family = Bytes.toBytes("WD");
			int rows = utility.loadTable(utility.createTable(TableName.valueOf("BD4Project2Sample"), family), family);
			// No arguments expects exit 0 and ten printed rows; "0" expects every loaded row; "-1"
			// expects exit 1 and none.
			run(0, 10);
			run(0, rows, "0");
			run(1, 0, "-1");
		} finally {
			utility.shutdownMiniCluster();
		}
	}

	private void run(int status, int rows, String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		// Turns System.exit into a SecurityException carrying the status, allowing every other
		// permission.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int exit) {
				throw new SecurityException("" + exit);
			}
		});
		try {
			HBaseScannerTest.main(args);
			// Reached only if main returns without exiting.
			fail();
		} catch (SecurityException e) {
			assertEquals("" + status, e.getMessage());
		} finally {
			System.setSecurityManager(null);
			System.setOut(out);
		}
		// Limit -1 keeps trailing pieces, so pieces minus one counts every occurrence.
		assertEquals(rows, printed.toString().split("keyvalues=", -1).length - 1);
	}
}
