package jp.jalmebex.activities

import jp.jalmebex.databinding.ActivityTopBinding

/**
 * Top-level, so one value is shared across the process; null until assigned.
 */
private var binding: ActivityTopBinding? = null
