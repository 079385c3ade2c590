// Stand-in for Vault's net.milkbowl.vault.economy.Economy, so that HCF-Additions compiles: Vault is not on the stand-in server.
package net.milkbowl.vault.economy;

/**
 * No methods here, unlike Vault's Economy, which declares balance, deposit and withdraw calls.
 */
public interface Economy {
}
