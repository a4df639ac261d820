package com.fenlabex.common.connection_check
