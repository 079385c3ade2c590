// Stand-in for Vault's net.milkbowl.vault.chat.Chat, so that HCF-Additions compiles: Vault is not on the stand-in server.
package net.milkbowl.vault.chat;

/**
 * No members here, unlike Vault's Chat, which declares prefix, suffix and info methods.
 */
public abstract class Chat {
}
