// Stand-in for the Vault API (not served here).
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
