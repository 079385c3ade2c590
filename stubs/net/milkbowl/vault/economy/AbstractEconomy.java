// Stand-in for Vault's net.milkbowl.vault.economy.AbstractEconomy, so that HCF-Additions compiles: Vault is not on the stand-in server.
package net.milkbowl.vault.economy;

public abstract class AbstractEconomy implements Economy {
}
