import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.client.HTable;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.util.Bytes;

public class HBaseScannerTest {
	private static final int LIMIT = 10;

	public static void main(String[] args) throws IOException {
		
		Configuration config = HBaseConfiguration.create();
		config.addResource("all-client-conf.xml");

		int limit = LIMIT;
		if (args.length == 1) {
			limit = Integer.parseInt(args[0]);
		}
		if (limit < 0) {
			System.exit(1);
		}
		
		// create an HTable instance referencing the sample table
		HTable table = new HTable(config, "BD4Project2Sample");
				
		byte[] family = Bytes.toBytes("WD"); 
		
		// get and iterate over scan results for the column family
		ResultScanner resultScanner = table.getScanner(family);
		// iterate over the first n records
		for (Result result : resultScanner) {		
			System.out.println(result);
			// A limit of 0 becomes -1 here and never reaches 0, so every row is printed.
			if (--limit == 0) {
				break;
			}
		}

		resultScanner.close();

		table.close();

		System.exit(0);
	}
}
