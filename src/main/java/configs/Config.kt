/*
 * An empty configuration type that a Client carries.
 */
package configs

class Config
