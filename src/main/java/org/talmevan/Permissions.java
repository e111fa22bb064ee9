package org.talmevan;

public class Permissions {
	/**
	 * Needed for "/bounty clear" and for seeing its line in the help text.
	 */
	public static String ADMIN = "bounty.admin";

	/*
	
	/bounty add (Player) (Amount)
	/bounty list
	/bounty clear
	 
	 
	 
	 */
}
