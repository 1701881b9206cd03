/*
 * Holds a delivery quality as an id and name pair, and defines the known quality codes as string
 * constants grouped into three lists.
 */
package valrito.modell;

import java.util.Arrays;
import java.util.List;

public class DeliveryQuality {

	private long id;
	private String name;

	//Eigenschaft staatlich/kommerziell
	public static final String RSA = "RSa";
	public static final String RSA_PLUS = "RSa+";
	public static final String nonRSA = "nonRSa";
	public static final String nonRSA_PLUS = "nonRSa+";
	public static final String RSB = "RSb";
	public static final String RSB_PLUS = "RSb+";

	//Eigenschaft privat/staatlich
	public static final String R = "R";
	public static final String R_PLUS = "R+";
	public static final String RS = "RS";
	public static final String RS_PLUS = "RS+";

	/**
	 * Governmental covers all six RSa, nonRSa and RSb codes, dual delivery only the two RSb codes
	 * (a subset of governmental), and private the four R and RS codes. Arrays.asList gives
	 * fixed-size lists, so add and remove throw UnsupportedOperationException.
	 */
	public static final List GOVERNMENTAL_DQ = Arrays.asList(new String[] {RSA,RSA_PLUS,nonRSA,nonRSA_PLUS,RSB,RSB_PLUS});
	public static final List DUAL_DELIVERY_DQ = Arrays.asList(new String[] {RSB,RSB_PLUS});
	public static final List PRIVATE_DQ = Arrays.asList(new String[] {R,R_PLUS,RS,RS_PLUS});

	public void DeliveryQuality() {
		 
	}


	public void setId(long id) {
		this.id = id;
	}


	public long getId() {
		return id;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getName() {
		return name;
	}
}
