/*
 * Holds options that may be null, whose data a provider can hand out.
 */
package config

import options.Options

class OptionsHolder(val options: Options?)
