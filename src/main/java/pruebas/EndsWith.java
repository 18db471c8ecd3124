/*
 * Prints "si" when the sample string ends with "$", otherwise "no".
 */
package pruebas;

public class EndsWith {
	
	public static void main(String[] args) {

	String algo = "PROS35$";
	
	if(algo.endsWith("$")) {
		System.out.println("si");
	} else {
		System.out.println("no");
		
	}
		
		

		
	}

}
